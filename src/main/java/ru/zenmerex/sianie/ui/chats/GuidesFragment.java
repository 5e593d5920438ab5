/*
 * Shows a two-column grid of guides loaded through GuideViewModel and opens a guide's link in an
 * outside viewer when it is tapped. onCreate starts the first load and registers observers that
 * fill GuidesAdapter and stop the progress indicator and the refresh spinner. onCreateView builds
 * the binding, onViewCreated wires the list to the adapter, and pull-to-refresh asks the view
 * model to load again. Both observers use the binding, which exists only after onCreateView has
 * run.
 */
package ru.zenmerex.sianie.ui.chats;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.beans.Guide;
import ru.zenmerex.sianie.databinding.FragmentGuideBinding;
import ru.zenmerex.sianie.viewmodel.GuideViewModel;

public class GuidesFragment extends Fragment implements GuidesAdapter.GuidesAdapterListener {

    private FragmentGuideBinding binding;
    /**
     * Created with the fragment rather than the view, so a recreated view reattaches this same
     * adapter in onViewCreated.
     */
    private GuidesAdapter guidesAdapter = new GuidesAdapter();

    private GuideViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("myLog", " fragment " + this.toString());

        // Scoped to this fragment, so the same view model instance is returned after a
        // configuration change.
        viewModel = ViewModelProviders.of(this).get(GuideViewModel.class);
        viewModel.getGuides();

        // Observers are bound to the fragment lifecycle, and LiveData delivers only once it is
        // started, which comes after onCreateView has set binding. Every error shows the same
        // no-internet message, whatever its content.
        viewModel.errorLiveData.observe(this, message -> {
            binding.swipeRefresh.setRefreshing(false);
            binding.progress.setVisibility(View.GONE);
            Toast.makeText(binding.getRoot().getContext(), R.string.no_internet, Toast.LENGTH_SHORT).show();
        });
        viewModel.guideLiveData.observe(this, guides -> {
            // A null list is ignored, so the spinner and progress indicator stay as they are.
            if (guides == null) return;
            guidesAdapter.setGuides(guides);
            binding.swipeRefresh.setRefreshing(false);
            binding.progress.setVisibility(View.GONE);
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_guide, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final SwipeRefreshLayout swipeRefresh = binding.swipeRefresh;
        swipeRefresh.setColorSchemeColors(ContextCompat.getColor(binding.getRoot().getContext(), R.color.color_green));
        binding.rvGuides.setHasFixedSize(true);
        binding.rvGuides.setAdapter(guidesAdapter);
        // Item taps come back to onClickGuide.
        guidesAdapter.listener = this;
        final GridLayoutManager manager = new GridLayoutManager(binding.getRoot().getContext(), 2);
        binding.rvGuides.setLayoutManager(manager);
        // Pull-to-refresh only requests a reload. The spinner stops when the next non-null list
        // or an error arrives in the observers above.
        swipeRefresh.setOnRefreshListener(() -> {
            viewModel.getGuides();
        });
    }

    @Override
    public void onClickGuide(Guide item) {
        // The guide's link string is parsed as a URI and handed to any activity that can view it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getLink())));
    }
}
