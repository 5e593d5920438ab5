/*
 * The main screen. It hosts a three-tab pager (gardens, chats, guides) with unread badges, and a
 * navigation drawer for city, card, settings, admin chat, about and logout. It also shows several
 * dialogs that run at most once or on demand: the update notice, the discount card, the email
 * prompt and the last and middle name prompt. onCreate wires each MainViewModel LiveData stream to
 * a UI update, and the view model calls back through MainActivityContract to drive the email
 * dialog. currentFabFragmentType tracks the tab on screen and decides which toolbar items show,
 * which sort-order endpoint receives the user's choice, and which tab a pager rebuild or restart
 * returns to. Chat sort settings are fetched from UserService, edited in a dialog with a collapse
 * animation, and posted back as Y/N flags.
 */
package ru.zenmerex.sianie.ui.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.LayoutTransition;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import ru.zenmerex.sianie.App;
import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.Storage;
import ru.zenmerex.sianie.beans.AdminChat;
import ru.zenmerex.sianie.beans.City;
import ru.zenmerex.sianie.beans.Country;
import ru.zenmerex.sianie.beans.Garden;
import ru.zenmerex.sianie.beans.Region;
import ru.zenmerex.sianie.beans.User;
import ru.zenmerex.sianie.callbacks.dialogs.NewVersionFragmentCallback;
import ru.zenmerex.sianie.contracts.MainActivityContract;
import ru.zenmerex.sianie.databinding.ActivityMainBinding;
import ru.zenmerex.sianie.databinding.DialogCheckChatsOrderBinding;
import ru.zenmerex.sianie.databinding.ViewIndicatorBinding;
import ru.zenmerex.sianie.dialogs.DialogNewVersion;
import ru.zenmerex.sianie.dialogs.country_dialog.CountryDialog;
import ru.zenmerex.sianie.dialogs.country_dialog.CountryDialogNew;
import ru.zenmerex.sianie.network.CommonResponse;
import ru.zenmerex.sianie.network.RetrofitProvider;
import ru.zenmerex.sianie.network.service.UserService;
import ru.zenmerex.sianie.ui.BaseActivity;
import ru.zenmerex.sianie.ui.about.AboutActivity;
import ru.zenmerex.sianie.ui.card.CardActivity;
import ru.zenmerex.sianie.ui.chats.MainPagerAdapter;
import ru.zenmerex.sianie.ui.chats.UnreadMessageListener;
import ru.zenmerex.sianie.ui.chats.chat.ChatActivityStarter;
import ru.zenmerex.sianie.ui.chats.search.SearchActivity;
import ru.zenmerex.sianie.ui.profile.ProfileActivity;
import ru.zenmerex.sianie.ui.registration.RegistrationActivity;
import ru.zenmerex.sianie.ui.registration.RegistrationActivityStarter;
import ru.zenmerex.sianie.ui.settings.SettingsActivity;
import ru.zenmerex.sianie.ui.sorting_chats.SortingChatsActivity;
import ru.zenmerex.sianie.utils.FileUtils;
import ru.zenmerex.sianie.utils.PojoUtils;
import ru.zenmerex.sianie.utils.ValidationUtils;
import ru.zenmerex.sianie.utils.ViewUtils;
import ru.zenmerex.sianie.viewmodel.MainViewModel;
import ru.zenmerex.sianie.viewmodel.SplashViewModel;

import timber.log.Timber;

public class MainActivity extends BaseActivity<ActivityMainBinding>
    implements CountryDialogNew.CountryDialogNewListener, UnreadMessageListener, NewVersionFragmentCallback, MainActivityContract {

  /**
   * Shared by every observer and listener below. setView in onCreate lets it call back into the
   * MainActivityContract methods.
   */
  private MainViewModel viewModel;
  private int position;
  /**
   * Flag values used by the user settings API for its sort-order fields. Checked boxes are sent as
   * TRUE and unchecked ones as FALSE, and fetched fields count as checked only when equal to TRUE.
   */
  private final String TRUE = "Y";
  private final String FALSE = "N";
  /**
   * Position of the admin-chat item in the drawer menu. onCreateDrawer uses it to show that item
   * only to non-admin users.
   */
  private final int INDEX_CHAT_WITH_ADMIN = 2;
  private DrawerLayout drawerLayout;
  private CountryDialogNew countryDialogNew;
  private CountryDialog gardenDialog;
  private CountryDialog cityDialog;
  /**
   * Tab index read from the frgToLoad extra. It stays 0 (the gardens tab) when the intent has no
   * extras, and onCreateOptionsMenu uses it for the initial toolbar item visibility.
   */
  private int fragment;
  private String cityTitle;
  /**
   * Broadcast action the eventReceiver listens for. Its extras carry the changed User under the
   * key changeUser.
   */
  private final String CHANGE_CITY_ACTION = "changeCityAction";
  /**
   * Titles of the gardens received so far. onCityClick tests a chosen city title against this list
   * to decide between posting the city directly and asking for a garden first.
   */
  private final ArrayList<String> titleGardenCenter = new ArrayList<>();
  /**
   * Kept from onCreateOptionsMenu so hideOptions can toggle items later. While it is null,
   * hideOptions does nothing.
   */
  private Menu optionsMenu;
  /**
   * Unread count for the gardens tab, set by unreadGarden. It only reaches the badge the next time
   * setPageIndicator runs.
   */
  private int unreadGardenChat = 0;
  /**
   * The tab the user is on. It drives the toolbar items, which sort-order endpoint is posted, and
   * which tab a pager rebuild or a read-all restart returns to.
   */
  TabFragmentType currentFabFragmentType = TabFragmentType.GARDEN;
  private MainPagerAdapter pagerAdapter;
  private String cityCode;
  /**
   * False while the collapse animation in the sort dialog runs. Every control in that dialog
   * checks it, so no clicks are handled mid-animation.
   */
  boolean animationNotPlayingInDialogSortOrder = true;
  /**
   * Additional-data dialog, kept so its save button can dismiss it.
   */
  private AlertDialog dialog;
  /**
   * Email dialog, kept so the view model callbacks can toggle its loader and close it.
   */
  private AlertDialog emailDialog;
  private User user;
  private ImageView additionalAvatar;
  /**
   * Cropped image chosen in the additional-data dialog. onActivityResult sets it, and the save
   * button uploads it.
   */
  private File additionalAvatarFile;
  private ImageView additionalAvatarStub;
  private String countryId;
  private String regionId;
  private int countCityChanged;
  /**
   * Subscription of the auth check that opens the sort dialog. onDestroy disposes it so a late
   * reply is not delivered to a destroyed activity.
   */
  private Disposable checkOrderDisposable;

  @Override
  public void onUpdate() {
    super.onUpdate();
  }

  /**
   * API client for the auth check and the two chat sort-order posts, which this activity calls
   * directly rather than through the view model.
   */
  private final UserService userService = RetrofitProvider.getUserService();

  @Override
  public void onCountryClick(Country country) {

  }

  @Override
  public void onRegionClick(Region region) {

  }

  @Override
  public void setLoaderStateOnEmailFragment(boolean state) {
    if (emailDialog != null && emailDialog.isShowing()) {
      LinearLayout content = emailDialog.findViewById(R.id.content);
      ProgressBar progress = emailDialog.findViewById(R.id.progress);

      if (content != null && progress != null) {
        content.setVisibility(state ? View.INVISIBLE : View.VISIBLE);
        progress.setVisibility(state ? View.VISIBLE : View.GONE);
      }
    }
  }

  @Override
  public void closeEmailFragment() {
    if (emailDialog != null && emailDialog.isShowing()) {
      emailDialog.dismiss();
      showMessage(R.string.toasts_set_email_success);
      Storage.setFirstVisit(false, getSharedPreferences());
    }
  }

  /**
   * The server refused the email (already used, badly formed): the dialog stays open for another.
   */
  @Override
  public void onSetEmailError() {
    setLoaderStateOnEmailFragment(false);
    showMessage(R.string.toasts_set_email_error);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
      CropImage.ActivityResult result = CropImage.getActivityResult(data);
      if (resultCode == RESULT_OK) {
        Uri resultUri = result.getUri();
        // The cropped image replaces the stub, and its real file path is kept for the multipart
        // upload on save.
        if (additionalAvatar != null && additionalAvatarStub != null) {
          additionalAvatar.setVisibility(View.VISIBLE);
          additionalAvatar.setImageURI(resultUri);
          additionalAvatarFile = new File(FileUtils.getRealPathFromURI(this, resultUri));
          additionalAvatarStub.setVisibility(View.GONE);
        }
      } else if (result != null && resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
        Timber.e(result.getError());
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs first: clears file caches and stamps the visit time, which the tab listener later
    // compares against for the card dialog.
    FileUtils.clearCaches(this);
    Storage.setVisitTime(getSharedPreferences());

    viewModel = ViewModelProviders.of(this).get(MainViewModel.class);
    // setView must come before any view model call that reports back through MainActivityContract.
    viewModel.setView(this);
    viewModel.putApplicationVersion();

    final ViewPager viewPager = binding.mainPager;

    pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), this);
    binding.mainPager.setAdapter(pagerAdapter);

    binding.tablayout.setupWithViewPager(viewPager);
    // Must come after setupWithViewPager, which creates the three tabs that setPageIndicator
    // fetches by index. Objects.requireNonNull there throws if a tab is missing.
    setPageIndicator(0);

    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      // Only the value 1 is acted on here: it opens the chats tab and makes CHATS the current
      // type. Any other value leaves the pager on the gardens tab.
      fragment = getIntent().getExtras().getInt("frgToLoad");
      if (fragment == 1) {
        viewPager.setCurrentItem(1);
        currentFabFragmentType = TabFragmentType.CHATS;
      }
    }

    binding.setViewModel(viewModel);

    // The stored user may be null, and the drawer, title and later dialogs all guard on that. It
    // must be loaded before onCreateDrawer, which reads it for the admin-chat item.
    user = Storage.getCurrentUser(getSharedPreferences());
    String address = user == null ? "" : user.getLocationTitle();
    setCityInNavigationMenu(address);
    binding.mainToolbarTitle.setText(user == null ? "" : user.getGardenTitlle());

    onCreateDrawer();

    binding.homeMenu.setOnClickListener(view -> drawerLayout.openDrawer(GravityCompat.START));

    // Cities reach the city dialog only while one has been created. The list is copied before
    // being handed over.
    viewModel.citiesLiveData.observe(
        this,
        cities -> {
          if (cities != null && countryDialogNew != null) {
            countryDialogNew.setCities(new ArrayList<>(cities));
          }
        });

    // Each garden list does four things: updates the city dialog if present, rebuilds the garden
    // picker, appends titles for onCityClick, and ends the loading state started by a city change.
    viewModel.gardensLiveData.observe(
        this,
        gardens -> {
          if (gardens != null) {
            if (countryDialogNew != null) {
              countryDialogNew.setGardens(new ArrayList<>(gardens));
            }
            gardenDialog = CountryDialog.newInstanceGarden(gardens, true);
            for (int index = 0; index < gardens.size(); index++) {
              titleGardenCenter.add(gardens.get(index).getListTitle());
            }
            binding.progress.setVisibility(View.GONE);
          }
        });

    // Shows the update dialog only when the server's need-update field is the string 1.
    viewModel.versionLiveData.observe(this, app -> {
      if (app != null && app.getNeedUpdate().equals("1")) {
        showUpdateVersionDialog();
      }
    });

    // Progress values below 100 keep the city dialog spinner visible; only exactly 100 hides it.
    viewModel.progressLiveData.observe(this, integer -> {
      if (integer == 100) {
        binding.progressCityDialog.setVisibility(View.GONE);
      }
    });

    viewModel.logoutLiveData.observe(
        this,
        status -> {
          // Logout drops the saved user and password, then registers the device again through
          // SplashViewModel. It then opens registration with CLEAR_TOP and finishes, so back does
          // not return here.
          if (status)
          {
            Storage.setCurrentUser(null, getSharedPreferences());
            Storage.setPassword(null, getSharedPreferences());
            ViewModelProviders.of(this).get(SplashViewModel.class).registrationDevice();
            RegistrationActivityStarter.startWithFlags(
                binding.getRoot().getContext(),
                "",
                "",
                "",
                "",
                "",
                RegistrationActivity.RegistrationFrom.AUTH,
                RegistrationActivity.ScreenState.REGISTRATION,
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
            finish();
          }
        });

    // Fresh user data refreshes the drawer's city line and header, then replaces the stored copy.
    viewModel.userLiveData.observe(this, userData -> {
      if (userData != null) {
        String locationTitle = userData.getLocationTitle();
        setCityInNavigationMenu(locationTitle);
        setUserOnNavigationHeader(userData);
        Storage.setCurrentUser(userData, getSharedPreferences());
      }
    });

    viewModel.cityChangesLiveData.observe(
        this,
        aBoolean -> {
          // The value is reset to false right after handling, so a replay of the last value
          // (LiveData redelivers it to a re-subscribed observer) does not reload gardens again.
          // Closing the drawer and showing progress cover the garden reload, which gardensLiveData
          // or errorLiveData end.
          if (aBoolean) {

            viewModel.getGardens();
            App.setCityChanged();
            viewModel.cityChangesLiveData.setValue(false);

            drawerLayout.closeDrawer(GravityCompat.START);
            binding.progress.setVisibility(View.VISIBLE);
          }
        });

    viewModel.readAllLiveData.observe(this, aBoolean -> {

    });

    viewModel.chatWithAdminLiveData.observe(this, chats -> {
      // Opens the first admin chat returned, flagged and titled as the admin chat. An empty or
      // missing list shows a message instead.
      if (chats != null && chats.getChats() != null && !chats.getChats().isEmpty()) {
        AdminChat chat = chats.getChats().get(0);
        chat.setChatWithAdmin(true);
        chat.setTitle("Чат с Администратором");
        ChatActivityStarter.start(this, chat, null, chat.getUnreadMessages(), false,
            chat.getChatId(), null, null, null, null, false);
      } else {
        showMessage("Для данного садового центра не существует чата с админстратором");
      }
    });

    viewModel.progressStateLiveData.observe(this, this::setLoaderState);

    registerEventReceiver();

    binding.tablayout.addOnTabSelectedListener(
        new TabLayout.OnTabSelectedListener() {
          @Override
          public void onTabSelected(TabLayout.Tab tab) {
            // All three callbacks call hideOptions. TabLayout reports the old tab's unselection
            // before the new tab's selection, so the final state follows the newly selected tab.
            hideOptions(tab);

            // The card dialog is triggered once, on the first tab selection more than 30 seconds
            // after the visit time stamped in onCreate. Example: a switch 45 s after launch loads
            // descriptions and marks the dialog shown, so later switches skip this block.
            if (!Storage.isCardDialogShowed(getSharedPreferences())) {
              long createTime = Storage.getVisitTime(getSharedPreferences());
              long now = System.currentTimeMillis();
              long diffInMilis = now - createTime;
              long diff = TimeUnit.MILLISECONDS.toSeconds(diffInMilis);
              if (diff > 30) {
                viewModel.loadDescriptions();
                Storage.setCardDialogShowed(getSharedPreferences());
              }
            }
          }

          @Override
          public void onTabUnselected(TabLayout.Tab tab) {
            hideOptions(tab);
          }

          @Override
          public void onTabReselected(TabLayout.Tab tab) {
            hideOptions(tab);
          }
        });

    binding.searchMenu.setOnClickListener(
        v -> {
          Intent intent = new Intent(MainActivity.this, SearchActivity.class);
          startActivity(intent);
        });

    // The first-visit flag is copied for the card dialog before it is cleared at the end of
    // onCreate. That lets descriptionsLiveData still tell a first visit apart.
    boolean isFirstVisit = Storage.isFirstVisit(getSharedPreferences());
    Storage.setFirstVisitForCardDialog(isFirstVisit, getSharedPreferences());
    if (isFirstVisit) {
      App.initCardDialogTimer();
    }
    if (isFirstVisit) {
      // The email prompt appears only on the first visit, and only for a loaded user without an
      // email.
      if (user != null && PojoUtils.isStringEmpty(user.getEmail())) {
        showEmailDialog();
        Storage.setFirstVisit(false, getSharedPreferences());
      }
    }

    if (user != null) {
      setUserOnNavigationHeader(user);
      // If either name part is missing, the additional-data dialog opens. Its back key finishes
      // this screen.
      if (PojoUtils.isStringEmpty(user.getLastName()) || PojoUtils.isStringEmpty(user.getMiddleName())) {
        showAdditionalDataDialog(user);
      }
    }

    viewModel.descriptionsLiveData.observe(
        this,
        descriptions -> {
          // Uses the second discount text on a first visit and the third text otherwise.
          String content = Storage.isFirstVisitForCardDialog(getSharedPreferences())
              ? descriptions.getDiscountDescription2()
              : descriptions.getDiscountDescription3();
          showCardDialog(content);
        });

    binding.imageView2.setOnClickListener(
        v -> {
          Intent intent = new Intent(MainActivity.this, CardActivity.class);
          startActivity(intent);
        });

    // Cleared unconditionally, so every later launch skips the first-visit prompts.
    Storage.setFirstVisit(false, getSharedPreferences());

    // The update check runs only until the update dialog has been shown once, because
    // showUpdateVersionDialog sets that flag.
    if (!Storage.isUpdateVersionDialogShowed(getSharedPreferences())) {
      viewModel.getUpdate("1.4.1");
    }

    // Any reported error hides the shared progress indicator, including the one shown during a
    // city change.
    viewModel.errorLiveData.observe(this,aBoolean -> binding.progress.setVisibility(View.GONE));
  }

  /**
   * While the view model reports work, shows the progress bar and dims the whole drawer layout to
   * half opacity.
   */
  private void setLoaderState(boolean state) {
    binding.progress.setVisibility(state ? View.VISIBLE : View.GONE);
    binding.drawerLayout.setAlpha(state ? 0.5f : 1f);
  }

  /**
   * Non-cancelable update prompt; its button calls onNeedUpgradeVersionButtonClick. Marking it
   * shown here stops onCreate from checking for updates on later launches.
   */
  private void showUpdateVersionDialog() {
    DialogNewVersion dialogNewVersion = new DialogNewVersion();
    dialogNewVersion.setCancelable(false);
    dialogNewVersion.setListener(this);
    dialogNewVersion.show(getSupportFragmentManager(), null);
    Storage.setUpdateVersionDialogShowed(getSharedPreferences());
  }

  @Override
  public void onNeedUpgradeVersionButtonClick() {
    // Opens the update link from resources in whichever app handles a view intent for it.
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.link_for_update)));
    startActivity(intent);
  }

  /**
   * Shows server-provided HTML in a WebView. Close dismisses; next dismisses and opens the card
   * screen. The key listener consumes every key, so only the back key (code 4) can dismiss this
   * otherwise non-cancelable dialog.
   */
  private void showCardDialog(String content) {
    AlertDialog dialog;
    View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_card, null);
    AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DefaultAlertDialog);
    builder.setView(dialogView);
    dialog = builder.create();
    dialog.setCancelable(false);
    dialog.setOnKeyListener(
        (dialog1, keyCode, event) -> {
          if (keyCode == 4) {
            dialog1.dismiss();
          }
          return true;
        });
    dialog.show();

    final WebView webView = dialogView.findViewById(R.id.web_text);
    // Loads the string as HTML text with no base URL, so relative links inside it have nothing to
    // resolve against.
    webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);

    ImageView close = dialogView.findViewById(R.id.close);
    Button next = dialogView.findViewById(R.id.btn_next);

    close.setOnClickListener(view -> dialog.dismiss());

    next.setOnClickListener(view -> {
      dialog.dismiss();
      Intent intent = new Intent(MainActivity.this, CardActivity.class);
      startActivity(intent);
    });
  }

  /**
   * Maps the tab position to its type and sets the toolbar items: gardens show only sort, chats
   * show read-all and sort, guides show neither. It also records the type in
   * currentFabFragmentType. Nothing happens before the menu exists or for a position outside the
   * enum.
   */
  private void hideOptions(TabLayout.Tab tab) {
    final TabFragmentType tabFragmentType = TabFragmentType.getTabFragmentTypeByOrdinal(tab.getPosition());
    if (optionsMenu != null && tabFragmentType != null) {
      final MenuItem itemReadAll = optionsMenu.findItem(R.id.toolbar_item_read_all);
      final MenuItem itemCheckOrder = optionsMenu.findItem(R.id.toolbar_item_chats_order);
      switch (tabFragmentType) {
        case GARDEN:
          itemReadAll.setVisible(false);
          itemCheckOrder.setVisible(true);
          currentFabFragmentType = TabFragmentType.GARDEN;
          break;
        case CHATS:
          itemReadAll.setVisible(true);
          itemCheckOrder.setVisible(true);
          currentFabFragmentType = TabFragmentType.CHATS;
          break;
        case GUIDES:
          itemReadAll.setVisible(false);
          itemCheckOrder.setVisible(false);
          currentFabFragmentType = TabFragmentType.GUIDES;
          break;
      }
    }
  }

  /**
   * Tab types in pager order. Ordinals 0, 1 and 2 must match the MainPagerAdapter page positions,
   * because tab positions, the frgToLoad extra and setCurrentItem all use the ordinal.
   */
  public enum TabFragmentType {
    GARDEN,
    CHATS,
    GUIDES;

    /**
     * Linear search by ordinal. Returns null for any value outside 0 to 2.
     */
    public static TabFragmentType getTabFragmentTypeByOrdinal(int ordinal) {
      for (TabFragmentType tabFragmentType : values()) {
        if (tabFragmentType.ordinal() == ordinal) {
          return tabFragmentType;
        }
      }
      return null;
    }
  }

  /**
   * Rebuilds the custom views of all three tabs from view_indicator: a title plus an unread badge.
   * The chats badge uses chatCount, the gardens badge the stored unreadGardenChat, and the guides
   * badge is always hidden. A caller passing 0 therefore hides the chats badge until unreadChat
   * reports again.
   */
  private void setPageIndicator(int chatCount) {
    pagerAdapter.notifyDataSetChanged();

    ViewIndicatorBinding indicatorGarden = DataBindingUtil.inflate(
        LayoutInflater.from(this), R.layout.view_indicator, null, false);
    ViewIndicatorBinding indicatorChat = DataBindingUtil.inflate(
        LayoutInflater.from(this), R.layout.view_indicator, null, false);
    ViewIndicatorBinding indicatorGuides = DataBindingUtil.inflate(
        LayoutInflater.from(this), R.layout.view_indicator, null, false);

    indicatorGarden.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    indicatorChat.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    indicatorGuides.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

    indicatorGarden.titlePage.setText(getString(R.string.main_pager_title_garden));
    indicatorChat.titlePage.setText(getString(R.string.main_pager_title_chat));
    indicatorGuides.titlePage.setText(getString(R.string.main_pager_title_guides));

    Display display = getWindowManager().getDefaultDisplay();
    Point size = new Point();
    display.getSize(size);
    int width = size.x;

    // Width is in physical pixels. Screens wider than 430 px get a 14 sp gardens title and
    // narrower ones 13 sp; the other titles keep their layout size.
    if (width > 430) {
      indicatorGarden.titlePage.setTextSize(14);
    } else {
      indicatorGarden.titlePage.setTextSize(13);
    }

    if (unreadGardenChat == 0) {
      indicatorGarden.indicatorPage.setVisibility(View.GONE);
    }

    if (chatCount == 0) {
      indicatorChat.indicatorPage.setVisibility(View.GONE);
    }

    // Counts of 1000 or more show a fixed resource string instead of the number. For example, 999
    // shows as 999 and 1500 shows that string.
    indicatorGarden.indicatorPage.setText(unreadGardenChat < 1000 ? String.valueOf(unreadGardenChat)
        : getString(R.string.more_then_1000));
    indicatorChat.indicatorPage.setText(chatCount < 1000 ? String.valueOf(chatCount)
        : getString(R.string.more_then_1000));
    indicatorGuides.indicatorPage.setVisibility(View.GONE);
    indicatorGuides.indicatorPage.setText(String.valueOf(0));

    // Tabs 0 to 2 must exist; requireNonNull throws if the adapter supplies fewer pages.
    TabLayout.Tab gardenTab = Objects.requireNonNull(binding.tablayout.getTabAt(0));
    gardenTab.setCustomView(indicatorGarden.getRoot());
    TabLayout.Tab chatTab = Objects.requireNonNull(binding.tablayout.getTabAt(1));
    chatTab.setCustomView(indicatorChat.getRoot());
    TabLayout.Tab guidesTab = Objects.requireNonNull(binding.tablayout.getTabAt(2));
    guidesTab.setCustomView(indicatorGuides.getRoot());
  }

  /**
   * Paired with unregisterReceiver in onDestroy. The two must stay balanced, because unregistering
   * a receiver that was never registered throws.
   */
  private void registerEventReceiver() {
    IntentFilter filter = new IntentFilter();
    filter.addAction(CHANGE_CITY_ACTION);
    registerReceiver(eventReceiver, filter);
  }

  /**
   * On the city-change broadcast, sets the toolbar title to the garden title of the User sent in
   * the extras.
   */
  private final BroadcastReceiver eventReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      if (intent.getAction().equals(CHANGE_CITY_ACTION)) {
        Bundle b = intent.getExtras();
        User user = (User) b.get("changeUser");
        binding.mainToolbarTitle.setText(user.getGardenTitlle());
      }
    }
  };

  @Override
  protected void onDestroy() {
    if (checkOrderDisposable != null) {
      checkOrderDisposable.dispose();
    }
    unregisterReceiver(eventReceiver);
    super.onDestroy();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_main;
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    optionsMenu = menu;
    getMenuInflater().inflate(R.menu.main_toolbar_menu, menu);
    final MenuItem itemReadAll = menu.findItem(R.id.toolbar_item_read_all);
    final MenuItem itemCheckOrder = menu.findItem(R.id.toolbar_item_chats_order);
    if (fragment == TabFragmentType.GARDEN.ordinal()) {
      itemReadAll.setVisible(false);
      itemCheckOrder.setVisible(true);
    } else if (fragment == TabFragmentType.CHATS.ordinal()) {
      itemReadAll.setVisible(true);
      itemCheckOrder.setVisible(true);
    } else {
      itemReadAll.setVisible(false);
      itemCheckOrder.setVisible(false);
    }
    return true;
  }

  /**
   * Uses the chat toolbar as the action bar with the home button off; the drawer opens from
   * homeMenu in onCreate instead. It reads the user field, so it must run after that field is
   * loaded.
   */
  protected void onCreateDrawer() {
    setSupportActionBar(binding.toolbarChat);

    final ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(false);
      actionBar.setHomeButtonEnabled(false);
    }

    drawerLayout = binding.drawerLayout;
    // The admin chat item is shown only when a user is loaded and that user's isAdmin flag equals
    // N.
    binding.nv.getMenu().getItem(INDEX_CHAT_WITH_ADMIN).setVisible(user != null && user.getIsAdmin().equals("N"));
    binding.nv.setNavigationItemSelectedListener(item -> {
      item.setChecked(true);
      switch (item.getItemId()) {
        case R.id.city:
          // A new city dialog is created each time and stored in the field. The cities and gardens
          // observers fill it once the two requests return.
          countryDialogNew = new CountryDialogNew();
          countryDialogNew.show(getSupportFragmentManager(), CountryDialog.TAG);
          viewModel.getCities(countryId, regionId);
          viewModel.getGardens();
          break;
        case R.id.card:
          Intent intent = new Intent(MainActivity.this, CardActivity.class);
          startActivity(intent);
          break;
        case R.id.logout: {
          String title = getResources().getString(R.string.menu_city_dialog_logout_title);
          String message = getResources().getString(R.string.menu_city_dialog_logout_message);
          String positive = getResources().getString(R.string.menu_logout);
          String negative = getResources().getString(R.string.menu_city_dialog_button_negative);

          AlertDialog.Builder builder = new AlertDialog.Builder(binding.getRoot().getContext());
          builder.setTitle(title);
          builder.setMessage(message);
          builder.setPositiveButton(positive, (dialog, id) -> viewModel.logout());
          builder.setNegativeButton(negative, (dialog, id) -> dialog.cancel());
          builder.setCancelable(true);
          AlertDialog dialog = builder.create();
          dialog.show();
          // The title view exists only after show, so the font is applied afterwards.
          TextView dialogTitle = dialog.findViewById(R.id.alertTitle);
          dialogTitle.setTypeface(ResourcesCompat.getFont(this, R.font.roboto_bold));
          break;
        }
        case R.id.settings:
          startSettings();
          break;
        case R.id.menu_chat_with_admin:
          startChatWithAdmin();
          break;
        case R.id.about:
          Intent intentAbout = new Intent(MainActivity.this, AboutActivity.class);
          startActivity(intentAbout);
          break;
        default:
          break;
      }
      return true;
    });
  }

  private void startChatWithAdmin() {
    viewModel.getChatWithAdmin();
  }

  /**
   * Appends a fixed six-character suffix after a space and renders it at 70 percent size in the
   * inactive colour. Example: a four-letter address gives an 11-character string, and both spans
   * cover positions 5 to 11.
   */
  private void setCityInNavigationMenu(String address) {
    String str = address + " (ред.)";
    SpannableString spannableString = new SpannableString(str);
    String str1 = "(ред.)";
    spannableString.setSpan(new RelativeSizeSpan(0.7f), str.length() - str1.length(), str.length(), 0);
    spannableString.setSpan(
        new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_text_inactive)),
        str.length() - str1.length(),
        str.length(),
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    binding.nv.getMenu().findItem(R.id.city).setTitle(spannableString);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {

    switch (item.getItemId()) {
      case android.R.id.home:
        drawerLayout.openDrawer(GravityCompat.START);
        return true;
      case R.id.toolbar_item_search:
        startActivity(new Intent(MainActivity.this, SearchActivity.class));
        return true;
      case R.id.toolbar_item_read_all:
        // Read-all asks the view model to mark everything read, then restarts this activity with
        // the current tab in frgToLoad and no transition. Read-all is only visible on the chats
        // tab, so the restart passes 1 and onCreate reopens chats.
        viewModel.readAll();
        final Intent intent = getIntent();
        intent.putExtra("frgToLoad", currentFabFragmentType.ordinal());
        finish();
        startActivity(intent);
        overridePendingTransition(0, 0);
        return true;
      case R.id.toolbar_item_chats_order:
        checkAuthAndShowDialogCheckChatsOrder();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Fetches the user's sort settings from the server before opening the dialog, so the dialog
   * starts from the stored values. On failure the error is only logged and no dialog opens.
   */
  private void checkAuthAndShowDialogCheckChatsOrder() {

    userService
      .isAuth()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new SingleObserver<CommonResponse<User>>() {
      @Override public void onSubscribe(Disposable d) {
        checkOrderDisposable = d;
      }

      @Override public void onSuccess(CommonResponse<User> userCommonResponse) {
        // Both the admin and the base flag sets are passed; showDialogCheckChatsOrder picks the
        // set for the current tab.
        showDialogCheckChatsOrder(
            userCommonResponse.getData().getAdminChatUnreadFirst(),
            userCommonResponse.getData().getAdminChatLastMessageSort(),
            userCommonResponse.getData().getAdminChatCustomSortOrder(),
            userCommonResponse.getData().getBaseChatUnreadFirst(),
            userCommonResponse.getData().getBaseChatLastMessageSort(),
            userCommonResponse.getData().getBaseChatCustomSortOrder());
      }

      @Override public void onError(Throwable e) {
        Timber.e(e);
      }
    });
  }


  /**
   * Sort-order dialog with three checkboxes. The first is unread first. The second is last-message
   * order, inside a container shown only while unread first is on. The third is a custom order,
   * which the set-order button opens in SortingChatsActivity. The guides tab leaves all three
   * unchecked. Dismissing posts the choice and rebuilds the pager.
   */
  private void showDialogCheckChatsOrder(
      String adminChatUnreadFirst,
      String adminChatLastMessageSort,
      String adminChatCustomSortOrder,
      String baseChatUnreadFirst,
      String baseChatLastMessageSort,
      String baseChatCustomSortOrder) {

    boolean checkBoxUnreadFlag = false;
    boolean checkBoxLastMessageFlag = false;
    boolean checkBoxInputByUserFlag = false;

    // Only Y counts as checked; N or any other string reads as unchecked.
    switch (currentFabFragmentType) {

      case GARDEN:
        checkBoxUnreadFlag = adminChatUnreadFirst.equals(TRUE);
        checkBoxLastMessageFlag = adminChatLastMessageSort.equals(TRUE);
        checkBoxInputByUserFlag = adminChatCustomSortOrder.equals(TRUE);
        break;

      case CHATS:
        checkBoxUnreadFlag = baseChatUnreadFirst.equals(TRUE);
        checkBoxLastMessageFlag = baseChatLastMessageSort.equals(TRUE);
        checkBoxInputByUserFlag = baseChatCustomSortOrder.equals(TRUE);

        break;
    }

    final AlertDialog.Builder builder =
        new AlertDialog.Builder(binding.getRoot().getContext());

    DialogCheckChatsOrderBinding dialogCheckChatsOrderBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(binding.getRoot().getContext()),
            R.layout.dialog_check_chats_order,
            null,
            false);
    builder.setView(dialogCheckChatsOrderBinding.getRoot());
    final AlertDialog dialog = builder.create();
    // Tapping outside also dismisses the dialog, which runs the same save path in the dismiss
    // listener.
    dialog.setCanceledOnTouchOutside(true);

    // Derives the three flags from the checkboxes. Unread on with last message on gives Y, Y, N.
    // Unread on with last message off gives Y, N, then custom as checked. Unread off gives N, N,
    // then custom as checked. So last-message sort only counts with unread first, and custom order
    // is dropped whenever last-message sort is on.
    dialog.setOnDismissListener(dialog1 -> {
      Log.d("myLog", "setOnDismissListener");
      boolean unreadFirst = FALSE.equals(TRUE);
      boolean lastMessageSort = FALSE.equals(TRUE);
      boolean customSortOrderFirst = FALSE.equals(TRUE);

      if (dialogCheckChatsOrderBinding.checkBoxUnreadChats.isChecked()) {
        unreadFirst = true;

        if (dialogCheckChatsOrderBinding.checkBoxSortLastMessage.isChecked()) {
          lastMessageSort = true;
          customSortOrderFirst = false;

        } else {
          lastMessageSort = false;

          if (dialogCheckChatsOrderBinding.checkBoxInputByUser.isChecked()) {
            customSortOrderFirst = true;
          } else {
            customSortOrderFirst = false;
          }
        }

      } else {

        unreadFirst = false;
        lastMessageSort = false;
        if (dialogCheckChatsOrderBinding.checkBoxInputByUser.isChecked()) {
          customSortOrderFirst = true;

        } else {
          customSortOrderFirst = false;
        }
      }

      // Settings from the gardens tab go to the admin-chat endpoint and all others to the base
      // chat endpoint. Replies are only logged, and the subscription is not kept.
      if (currentFabFragmentType == TabFragmentType.GARDEN) {
        userService
            .postSettingsAdminChatSortOrder(
                unreadFirst ? TRUE : FALSE,
                lastMessageSort ? TRUE : FALSE,
                customSortOrderFirst ? TRUE : FALSE)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                new SingleObserver<CommonResponse<Void>>() {
                  @Override
                  public void onSubscribe(Disposable d) {}

                  @Override
                  public void onSuccess(CommonResponse<Void> voidCommonResponse) {
                    Log.d("myLog", " voidResponse.getStatus() " + voidCommonResponse.getStatus().toString());
                  }

                  @Override
                  public void onError(Throwable e) {
                    Log.d("myLog", " Throwable e "+ e.toString());
                  }
                });
      } else {
        userService
            .postSettingsChatSortOrder(
                unreadFirst ? TRUE : FALSE,
                lastMessageSort ? TRUE : FALSE,
                customSortOrderFirst ? TRUE : FALSE)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                new SingleObserver<CommonResponse<Void>>() {
                  @Override
                  public void onSubscribe(Disposable d) {}

                  @Override
                  public void onSuccess(CommonResponse<Void> voidCommonResponse) {
                    Log.d("myLog",
                        " voidResponse.getStatus() "
                            + voidCommonResponse.getStatus().toString());
                  }

                  @Override
                  public void onError(Throwable e) {
                    Log.d("myLog",
                        " Throwable e "
                            + e.toString());
                  }
                });
      }
      // update view
      final int fragmentToLoad = currentFabFragmentType.ordinal();
      final ViewPager viewPager = binding.mainPager;
      // A fresh adapter is set and the pager returned to the current tab. Rebinding the tab layout
      // rebuilds its tabs from the adapter and drops their custom views, so setPageIndicator(0)
      // recreates them, hiding the chats badge until a new count arrives.
      pagerAdapter =
          new MainPagerAdapter(getSupportFragmentManager(),
              MainActivity.this);
      binding.mainPager.setAdapter(pagerAdapter);
      binding.mainPager.setCurrentItem(fragmentToLoad);
      binding.tablayout.setupWithViewPager(viewPager);
      setPageIndicator(0);
    });
    // The last-message container starts visible only when unread first was on.
    dialogCheckChatsOrderBinding.checkBoxUnreadChats.setChecked(checkBoxUnreadFlag);
      if (checkBoxUnreadFlag) {
        dialogCheckChatsOrderBinding.sortLastMessageContainer.setVisibility(View.VISIBLE);
      } else {
        dialogCheckChatsOrderBinding.sortLastMessageContainer.setVisibility(View.GONE);
      }
      dialogCheckChatsOrderBinding.checkBoxSortLastMessage.setChecked(checkBoxLastMessageFlag);

      // With last-message sort on, custom order is greyed and disabled along with the set-order
      // button, because that sort takes precedence over custom order in the saved flags.
      if (checkBoxLastMessageFlag)
      {
        dialogCheckChatsOrderBinding.checkBoxSortLastMessage.setVisibility(View.VISIBLE);
        dialogCheckChatsOrderBinding.checkBoxInputByUser.setButtonTintList(ContextCompat.getColorStateList(this, R.color.color_text_inactive));
        dialogCheckChatsOrderBinding.checkBoxInputByUser.setTextColor(getResources().getColor(R.color.color_text_inactive));
        dialogCheckChatsOrderBinding.buttonSetOrder.setTextColor(getResources().getColor(R.color.color_text_inactive));
        dialogCheckChatsOrderBinding.checkBoxInputByUser.setEnabled(false);
      }
      // The set-order button starts green only while custom order is checked.
      dialogCheckChatsOrderBinding.checkBoxInputByUser.setChecked(checkBoxInputByUserFlag);
      if (checkBoxInputByUserFlag)
      {
        dialogCheckChatsOrderBinding.buttonSetOrder.setTextColor(getResources().getColor(R.color.color_green));
      } else {
        dialogCheckChatsOrderBinding.buttonSetOrder.setTextColor(getResources().getColor(R.color.color_text_inactive));
      }

      // Recolours the set-order button as custom order is toggled. Clicks are ignored during the
      // collapse animation.
      dialogCheckChatsOrderBinding.checkBoxInputByUser.setOnClickListener(v -> {
        if (animationNotPlayingInDialogSortOrder) {
          if (dialogCheckChatsOrderBinding.checkBoxInputByUser.isChecked()) {
            dialogCheckChatsOrderBinding.buttonSetOrder.setTextColor(getResources().getColor(R.color.color_green));

          } else {
            dialogCheckChatsOrderBinding.buttonSetOrder.setTextColor(getResources().getColor(R.color.color_text_inactive));
          }
        }

      });

    dialogCheckChatsOrderBinding.checkBoxInputByUser.setActivated(false);

    // Turning last-message sort on disables and greys custom order; turning it off re-enables
    // custom order in green and greens the button. The checkbox tint is only changed from Lollipop
    // on.
    dialogCheckChatsOrderBinding.checkBoxSortLastMessage.setOnClickListener(v -> {
      if (animationNotPlayingInDialogSortOrder) {
                    if (dialogCheckChatsOrderBinding.checkBoxSortLastMessage.isChecked()) {
                      dialogCheckChatsOrderBinding.checkBoxInputByUser.setEnabled(false);
                      dialogCheckChatsOrderBinding.buttonSetOrder.setTextColor(
                          getResources().getColor(R.color.color_text_inactive));
                      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        dialogCheckChatsOrderBinding.checkBoxInputByUser.setButtonTintList(
                            ContextCompat.getColorStateList(this, R.color.color_text_inactive));
                      }
                      dialogCheckChatsOrderBinding.checkBoxInputByUser.setTextColor(
                          getResources().getColor(R.color.color_text_inactive));
                      dialogCheckChatsOrderBinding.buttonSetOrder.setTextColor(
                          getResources().getColor(R.color.color_text_inactive));

                    } else {
                      dialogCheckChatsOrderBinding.checkBoxInputByUser.setEnabled(true);
                      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        dialogCheckChatsOrderBinding.checkBoxInputByUser.setButtonTintList(
                            ContextCompat.getColorStateList(this, R.color.color_green));
                      }
                      dialogCheckChatsOrderBinding.checkBoxInputByUser.setTextColor(
                          getResources().getColor(R.color.color_black));

                      dialogCheckChatsOrderBinding.buttonSetOrder.setTextColor(
                          getResources().getColor(R.color.color_green));
                    }
      }

      });

      // Cancel repeats the dismiss-listener save: the same flag derivation, endpoint choice and
      // pager rebuild. It then resets the animation flag and dismisses the dialog.
      dialogCheckChatsOrderBinding.cancel.setOnClickListener(
          v -> {
            if (animationNotPlayingInDialogSortOrder) {

              Log.d("myLog", "setOnDismissListener");
              boolean unreadFirst = FALSE.equals(TRUE);
              boolean lastMessageSort = FALSE.equals(TRUE);
              boolean customSortOrderFirst = FALSE.equals(TRUE);

              if (dialogCheckChatsOrderBinding.checkBoxUnreadChats.isChecked()) {
                unreadFirst = true;

                if (dialogCheckChatsOrderBinding.checkBoxSortLastMessage.isChecked()) {
                  lastMessageSort = true;
                  customSortOrderFirst = false;

                } else {
                  lastMessageSort = false;

                  if (dialogCheckChatsOrderBinding.checkBoxInputByUser.isChecked()) {
                    customSortOrderFirst = true;
                  } else {
                    customSortOrderFirst = false;
                  }
                }

              } else {

                unreadFirst = false;
                lastMessageSort = false;
                if (dialogCheckChatsOrderBinding.checkBoxInputByUser.isChecked()) {
                  customSortOrderFirst = true;

                } else {
                  customSortOrderFirst = false;
                }
              }

              if (currentFabFragmentType == TabFragmentType.GARDEN) {
                userService
                    .postSettingsAdminChatSortOrder(
                        unreadFirst ? TRUE : FALSE,
                        lastMessageSort ? TRUE : FALSE,
                        customSortOrderFirst ? TRUE : FALSE)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        new SingleObserver<CommonResponse<Void>>() {
                          @Override
                          public void onSubscribe(Disposable d) {}

                          @Override
                          public void onSuccess(CommonResponse<Void> voidCommonResponse) {
                            Log.d("myLog", " voidResponse.getStatus() " + voidCommonResponse.getStatus().toString());
                          }

                          @Override
                          public void onError(Throwable e) {
                            Log.d("myLog", " Throwable e "+ e.toString());
                          }
                        });

              } else {

                userService
                    .postSettingsChatSortOrder(
                        unreadFirst ? TRUE : FALSE,
                        lastMessageSort ? TRUE : FALSE,
                        customSortOrderFirst ? TRUE : FALSE)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        new SingleObserver<CommonResponse<Void>>() {
                          @Override
                          public void onSubscribe(Disposable d) {}

                          @Override
                          public void onSuccess(CommonResponse<Void> voidCommonResponse) {
                            Log.d("myLog", " voidResponse.getStatus() "+ voidCommonResponse.getStatus().toString());
                          }

                          @Override
                          public void onError(Throwable e) {
                            Log.d("myLog",
                                " Throwable e "
                                    + e.toString());
                          }
                        });
              }

              final int fragmentToLoad = currentFabFragmentType.ordinal();
              final ViewPager viewPager = binding.mainPager;
              pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), MainActivity.this);
              binding.mainPager.setAdapter(pagerAdapter);
              binding.mainPager.setCurrentItem(fragmentToLoad);
              binding.tablayout.setupWithViewPager(viewPager);
              setPageIndicator(0);

              animationNotPlayingInDialogSortOrder = true;
              dialog.dismiss();
            }
          });
      // Opens the custom ordering screen only when custom order is checked, last-message sort is
      // off and no animation runs. It passes the current tab and whether unread first is checked.
      dialogCheckChatsOrderBinding.buttonSetOrder.setOnClickListener(
          v -> {
            if (dialogCheckChatsOrderBinding.checkBoxInputByUser.isChecked()
                && !dialogCheckChatsOrderBinding.checkBoxSortLastMessage.isChecked()
                && animationNotPlayingInDialogSortOrder) {
              Intent intent = new Intent(MainActivity.this, SortingChatsActivity.class);
              intent.putExtra("frgToLoad", currentFabFragmentType.ordinal());
              intent.putExtra("unreadFirst", dialogCheckChatsOrderBinding.checkBoxUnreadChats.isChecked());
              startActivity(intent);
            }
          });


      // Each tip icon opens showTipDialog anchored to itself, with its own explanation string,
      // unless the collapse animation is running.
      dialogCheckChatsOrderBinding.iconTipUnreadChatsContainer.setOnClickListener(
        view ->
        {
        if (animationNotPlayingInDialogSortOrder) {
          showTipDialog(view, getString(R.string.dialog_chat_sorting_tip_unread_first));
        }
      });
      dialogCheckChatsOrderBinding.iconTipSortLastMessageContainer.setOnClickListener(
        view ->
        {
        if (animationNotPlayingInDialogSortOrder) {
          showTipDialog(view, getString(R.string.dialog_chat_sorting_tip_last_first));
          }
        });
      dialogCheckChatsOrderBinding.iconTipCustomOrderContainer.setOnClickListener(
        view ->
        {
        if (animationNotPlayingInDialogSortOrder) {

          showTipDialog(view, getString(R.string.dialog_chat_sorting_tip_custom_sort));
        }
      });

      // Checking unread first shows the last-message container at once. Unchecking it clears
      // last-message sort and starts a collapse animation; the flag stays false and all three
      // checkboxes stay disabled until that animation ends.
      dialogCheckChatsOrderBinding.checkBoxUnreadChats.setOnClickListener(view -> {
        Log.d("myLog", " checkBoxUnreadChats.setOnClickListener animationNotPlayingInDialogSortOrder "+ animationNotPlayingInDialogSortOrder);
        if (dialogCheckChatsOrderBinding.checkBoxUnreadChats.isChecked()) {
          if (animationNotPlayingInDialogSortOrder)
          {
            Log.d("myLog", " checkBoxUnreadChats. checkBoxUnreadChats.isChecked()  animationNotPlayingInDialogSortOrder "+ animationNotPlayingInDialogSortOrder);

            dialogCheckChatsOrderBinding.sortLastMessageContainer.setVisibility(View.VISIBLE);
          }
        } else {
          if (animationNotPlayingInDialogSortOrder) {
                        animationNotPlayingInDialogSortOrder = false;
                        dialogCheckChatsOrderBinding.checkBoxInputByUser.setEnabled(false);
                        dialogCheckChatsOrderBinding.checkBoxUnreadChats.setEnabled(false);
                        dialogCheckChatsOrderBinding.checkBoxSortLastMessage.setEnabled(false);
            Log.d("myLog", " onAnimationStart ");
            Log.d("myLog", " animationNotPlayingInDialogSortOrder " +animationNotPlayingInDialogSortOrder);
            dialogCheckChatsOrderBinding.checkBoxSortLastMessage.setChecked(false);
            // Disappearing transitions are turned off while the container fades, so the layout
            // does not animate a change at the same time.
            dialogCheckChatsOrderBinding
              .rootLayout
              .getLayoutTransition()
              .disableTransitionType(LayoutTransition.DISAPPEARING);
            dialogCheckChatsOrderBinding
              .rootLayout
              .getLayoutTransition()
              .disableTransitionType(LayoutTransition.CHANGE_DISAPPEARING);

            // fade out the container, then collapse it and fade it back in
            dialogCheckChatsOrderBinding
              .sortLastMessageContainer
              .animate()
              .alpha(0f)
              .setDuration(400)
              .setListener(
                new AnimatorListenerAdapter() {
                  @Override
                  public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    dialogCheckChatsOrderBinding
                      .rootLayout
                      .getLayoutTransition()
                      .enableTransitionType(LayoutTransition.DISAPPEARING);
                    dialogCheckChatsOrderBinding
                      .rootLayout
                      .getLayoutTransition()
                      .enableTransitionType(LayoutTransition.CHANGE_DISAPPEARING);
                    // After the 400 ms fade, transitions are turned back on and the root gets a
                    // fixed height equal to its current height minus the container's. The root
                    // shrinks with an animated change. Example: a 600 px root with a 150 px
                    // container is set to 450 px.
                    int heightRoot = dialogCheckChatsOrderBinding.rootLayout.getHeight();
                    int heightContainer =
                      dialogCheckChatsOrderBinding.sortLastMessageContainer.getHeight();
                    dialogCheckChatsOrderBinding.rootLayout.getLayoutParams().height =
                      heightRoot - heightContainer;
                    dialogCheckChatsOrderBinding.rootLayout.requestLayout();
                    // 200 ms later, with transitions off again, the container is removed and the
                    // root returns to WRAP_CONTENT. The gone container's alpha is then animated
                    // back to 1 over 200 ms, so it is opaque the next time it is shown.
                    new Handler()
                      .postDelayed(
                        new Runnable() {
                          @Override
                          public void run() {
                            dialogCheckChatsOrderBinding
                              .rootLayout
                              .getLayoutTransition()
                              .disableTransitionType(LayoutTransition.DISAPPEARING);
                            dialogCheckChatsOrderBinding
                              .rootLayout
                              .getLayoutTransition()
                              .disableTransitionType(LayoutTransition.CHANGE_DISAPPEARING);
                            dialogCheckChatsOrderBinding.sortLastMessageContainer.setVisibility(
                              View.GONE);
                            dialogCheckChatsOrderBinding.rootLayout.getLayoutParams().height =
                              ViewGroup.LayoutParams.WRAP_CONTENT;
                            dialogCheckChatsOrderBinding.rootLayout.requestLayout();
                            dialogCheckChatsOrderBinding.inputByUserElementsContainer.setVisibility(
                              View.INVISIBLE);
                            dialogCheckChatsOrderBinding.sortLastMessageContainer.setAlpha(0);
                            dialogCheckChatsOrderBinding.inputByUserElementsContainer.setVisibility(
                              View.VISIBLE);
                            dialogCheckChatsOrderBinding.sortLastMessageContainer
                              .animate()
                              .alpha(1f)
                              .setDuration(200L)
                              .setListener(
                                new AnimatorListenerAdapter() {
                                  @Override
                                  public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    Log.d("myLog", " onAnimationEnd ");
                                    // End of the sequence, about 800 ms after the tap (400 + 200 +
                                    // 200). It re-enables all three checkboxes, restores custom
                                    // order's active colours, and greens the button if custom
                                    // order is checked.
                                    animationNotPlayingInDialogSortOrder = true;
                                                            dialogCheckChatsOrderBinding.checkBoxInputByUser.setEnabled(
                                                                    true);
                                                            dialogCheckChatsOrderBinding.checkBoxUnreadChats.setEnabled(true);
                                                            dialogCheckChatsOrderBinding.checkBoxSortLastMessage.setEnabled(true);
                                                            if (Build.VERSION.SDK_INT
                                                                    >= Build.VERSION_CODES.LOLLIPOP) {
                                                                dialogCheckChatsOrderBinding.checkBoxInputByUser.setButtonTintList(
                                                                    ContextCompat.getColorStateList(
                                                                        MainActivity.this, R.color.color_green));
                                                            }
                                                            dialogCheckChatsOrderBinding.checkBoxInputByUser.setTextColor(
                                                                    getResources()
                                                                            .getColor(R.color.color_black));

                                    if (dialogCheckChatsOrderBinding.checkBoxInputByUser.isChecked()) {
                                      dialogCheckChatsOrderBinding.buttonSetOrder.setTextColor(
                                          getResources().getColor(R.color.color_green));
                                    }
                                  }
                                });
                          }
                        },
                        200L);
                  }
                });
          }
        }
      });

      // Transparent window background, so the layout's own shape shows. Window width and text
      // sizes are applied after show.
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
      dialog.show();
      Configuration configuration = getResources().getConfiguration();
      int width = configuration.screenWidthDp;
      int densityDpi = configuration.densityDpi;

      float textCoef;

    // Text size in sp is the screen width in dp divided by a coefficient that falls as density
    // rises, minus 2. Example: 360 dp at 420 dpi uses 23, giving 15.65 − 2 = 13.65 sp for the
    // checkboxes and button, and 15.65 sp for the title.
    if (densityDpi <= 250) {
      textCoef = 26f;
    } else if (densityDpi <= 300) {
      textCoef = 25f;
    } else if (densityDpi <= 350) {
      textCoef = 24f;
    } else if (densityDpi <= 400) {
      textCoef = 23.5f;
    } else {
      textCoef = 23f;
    }

    float textSize = (width / textCoef);

    textSize = textSize - 2;

    float finalTextSize = textSize;

    // Dialog width is 90 percent of the screen width in dp, converted to pixels. For example, 360
    // dp becomes 324 dp.
    width = (int) (width * 0.9);
    dialog.getWindow().setLayout((int) ViewUtils.dpToPx(dialogCheckChatsOrderBinding.getRoot().getContext(), width), ViewGroup.LayoutParams.WRAP_CONTENT);
    dialogCheckChatsOrderBinding.titleText.setTextSize(finalTextSize + 2);
    dialogCheckChatsOrderBinding.checkBoxSortLastMessage.setTextSize(finalTextSize);
    dialogCheckChatsOrderBinding.checkBoxUnreadChats.setTextSize(finalTextSize);
    dialogCheckChatsOrderBinding.checkBoxInputByUser.setTextSize(finalTextSize);
    dialogCheckChatsOrderBinding.buttonSetOrder.setTextSize(finalTextSize);
  }



  /**
   * Transparent dialog holding one tip, anchored to the bottom of the screen and lifted so it sits
   * above the tapped icon. Tapping the text, its container or outside closes it.
   */
  private void showTipDialog(View view, String tipText) {

    int[] location = new int[2];
    view.getLocationOnScreen(location);
    int xViewLocation = location[0];
    int yViewLocation = location[1];
    Configuration configuration = getResources().getConfiguration();
    int widthScreen = configuration.screenWidthDp;
    int heightScreen = configuration.screenHeightDp;

    int densityDpi = configuration.densityDpi;
    Log.d("myLog", "configuration " + heightScreen + " " + densityDpi);

    Dialog tipDialog = new Dialog(this, R.style.custom_dialog_transparent);
    LayoutInflater layoutInflater =
        LayoutInflater.from(this);
    View dialogView =
        layoutInflater.inflate(R.layout.dialog_chat_sorting_tip, null);

    tipDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

    Window dialogTipWindow = tipDialog.getWindow();

    // Width in dp is 78 percent of the screen width. For example, 360 dp gives 280 after
    // truncating 280.8.
    int cropWidth = (int) (widthScreen * 0.78);
    if (dialogTipWindow != null) {
      dialogTipWindow.setLayout((int) ViewUtils.dpToPx(dialogView.getContext(), cropWidth), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    WindowManager.LayoutParams layoutParams = dialogTipWindow.getAttributes();

    layoutParams.gravity = Gravity.BOTTOM;

    // place the tip just above the tapped icon
    int yOffset = (int) (ViewUtils.dpToPx(dialogView.getContext(), heightScreen) - yViewLocation);
    // With bottom gravity, y is the distance from the screen bottom: the screen height converted
    // to pixels minus the icon's top on screen. Example: 640 dp at 3x is 1920 px, so an icon at y
    // 1200 gives 720. On API levels above 19, the custom-order icon gets 12 dp more.
    if (Build.VERSION.SDK_INT > 19) {
      if (view.getId() == R.id.icon_tip_custom_order_container) {
        yOffset = (int) (yOffset + ViewUtils.dpToPx(dialogView.getContext(), 12f));
      }
    }

    layoutParams.y = yOffset;
    dialogTipWindow.setAttributes(layoutParams);
    tipDialog.setCanceledOnTouchOutside(true);
    tipDialog.setCancelable(true);

    tipDialog.setContentView(dialogView);
    tipDialog.show();
    tipDialog.getWindow().setLayout((int) ViewUtils.dpToPx(dialogView.getContext(), cropWidth), ViewGroup.LayoutParams.WRAP_CONTENT);

    View container = tipDialog.findViewById(R.id.sorting_tip_container);
    container.setOnClickListener(v -> tipDialog.dismiss());

    TextView textContainer = tipDialog.findViewById(R.id.sorting_tip_text);
    textContainer.setOnClickListener(v -> tipDialog.dismiss());

    TextView text = tipDialog.findViewById(R.id.sorting_tip_text);
    text.setText(tipText);

  }

  @Override
  public void onCityClick(final City city) {

    Storage.getCountCityChanged(getSharedPreferences());
    countCityChanged = 0;

    final String title = getResources().getString(R.string.menu_city_dialog_title);
    final String message = getResources().getString(R.string.menu_city_dialog_message);
    final String positive = getResources().getString(R.string.menu_city_dialog_button_positive);
    final String negative = getResources().getString(R.string.menu_city_dialog_button_negative);

    AlertDialog.Builder builder = new AlertDialog.Builder(binding.getRoot().getContext());
    builder.setTitle(title);
    builder.setMessage(message);
    builder.setPositiveButton(
        positive,
        (dialog, id) -> {
          if (countCityChanged> 2) {
            Intent shareIntent = new Intent(Intent.ACTION_SENDTO);
            shareIntent.setData(Uri.parse(getString(R.string.main_menu_dialog_send_mailto) + getString(R.string.main_menu_dialog_send_email)));
            String topic = user.getFirstName() + ", " + user.getEmail() + getString(R.string.main_menu_sent_email_subject);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, topic);
            try {
              startActivity(Intent.createChooser(shareIntent, getString(R.string.main_menu_dialog_choose_email_client)));
            } catch (ActivityNotFoundException ex) {
              Snackbar.make(binding.getRoot(), getString(R.string.main_menu_send_email_error), Snackbar.LENGTH_SHORT).show();
            }
          } else if (!titleGardenCenter.contains(city.getTitle())) {
            cityTitle = city.getTitle();
            cityCode = city.getCode();
            countryDialogNew.showGardens(true);
          } else {
            // A matching title is posted directly. The change is recorded in Storage, the toolbar
            // and drawer take the city title, and the dialog closes.
            viewModel.postCity(city.getCode());
            Storage.setCountCityChanged(getSharedPreferences());
            binding.mainToolbarTitle.setText(city.getTitle());
            binding.nv.getMenu().findItem(R.id.city).setTitle(city.getTitle());
            countryDialogNew.dismiss();
          }
        });
    builder.setNegativeButton(
        negative,
        (dialog, id) -> {
          dialog.cancel();
        });
    builder.setCancelable(true);
    AlertDialog dialog = builder.create();
    dialog.show();
  }

  @Override
  public void onGardenClick(Garden garden) {
    viewModel.postGarden(garden.getGardenId());
    viewModel.postCity(cityCode);
    Storage.setCountCityChanged(getSharedPreferences());
    binding.nv.getMenu().findItem(R.id.city).setTitle(cityTitle);
    binding.mainToolbarTitle.setText(garden.getTitle());
  }

  private void startSettings() {
    startActivity(new Intent(MainActivity.this, SettingsActivity.class));
  }

  @Override
  public void unreadGarden(int i) {
    unreadGardenChat = i;
  }

  @Override
  public void unreadChat(int i) {
    setPageIndicator(i);
  }

  /**
   * Asks for last and middle names and an optional photo, pre-filled from the user. The key
   * listener consumes all keys, and the back key closes the dialog and finishes this activity, so
   * the screen cannot be used without saving.
   */
  void showAdditionalDataDialog(User user) {
    final View dialogView =
        LayoutInflater.from(this).inflate(R.layout.dialog_additional_data, null);
    AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DefaultAlertDialog);
    builder.setView(dialogView);
    dialog = builder.create();
    dialog.setCancelable(false);
    dialog.setOnKeyListener(
        (dialog1, keyCode, event) -> {
          if (keyCode == 4) {
            dialog1.dismiss();
            finish();
          }
          return true;
        });
    dialog.show();

    LinearLayout wrapperAddPhoto = dialogView.findViewById(R.id.wrapper_add_photo);
    // Photo picking goes through the image cropper with a fixed-ratio oval crop. The result
    // arrives in onActivityResult, which updates the views stored just below.
    wrapperAddPhoto.setOnClickListener(
        view ->
            CropImage.activity()
                .setFixAspectRatio(true)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setCropMenuCropButtonTitle("Обрезать")
                    .setCropShape(CropImageView.CropShape.OVAL)
                .start(MainActivity.this));

    additionalAvatar = dialogView.findViewById(R.id.img_additional_avatar);
    additionalAvatarStub = dialogView.findViewById(R.id.img_additional_avatar_stub);
    AppCompatEditText editTextAdditionalLastName =
        dialogView.findViewById(R.id.edit_additional_dialog_last_name);
    AppCompatEditText editTextAdditionalMiddleName =
        dialogView.findViewById(R.id.edit_additional_dialog_middle_name);
    TextView btnAdditionalSave = dialogView.findViewById(R.id.btn_additional_save);

    if (user.getLastName() != null) editTextAdditionalLastName.setText(user.getLastName());
    if (user.getMiddleName() != null) editTextAdditionalMiddleName.setText(user.getMiddleName());
    if (user.getUserImageFullUrl() != null) {
      additionalAvatarStub.setVisibility(View.GONE);
      additionalAvatar.setVisibility(View.VISIBLE);
      Glide.with(this).load(user.getUserImageFullUrl()).into(additionalAvatar);
    } else {
      additionalAvatarStub.setVisibility(View.VISIBLE);
      additionalAvatar.setVisibility(View.GONE);
    }

    btnAdditionalSave.setOnClickListener(
        v -> {
          // Both fields must be non-empty. The names are sent as multipart text parts together
          // with the photo part built from the cropped file. The dialog then closes without
          // waiting for the reply.
          String lastName = Objects.requireNonNull(editTextAdditionalLastName.getText()).toString();
          String middleName = Objects.requireNonNull(editTextAdditionalMiddleName.getText()).toString();
          if (validate(lastName, middleName)) {
            final MultipartBody.Part image = FileUtils.createMultipartBody(additionalAvatarFile);
            final RequestBody lastNameBody =
                RequestBody.create(MediaType.parse("multipart/form-data"), editTextAdditionalLastName.getText().toString());
            final RequestBody middleNameBody =
                RequestBody.create(MediaType.parse("multipart/form-data"), editTextAdditionalMiddleName.getText().toString());

            viewModel.setUserAdditionalInfo(image, lastNameBody, middleNameBody);
            dialog.dismiss();
          }
        });
  }

  /**
   * Email prompt whose outcome comes back through MainActivityContract:
   * setLoaderStateOnEmailFragment while the request runs, then closeEmailFragment or
   * onSetEmailError. Back finishes the activity; the close icon only dismisses and clears the
   * first-visit flag.
   */
  void showEmailDialog() {
    final View dialogView =
        LayoutInflater.from(this).inflate(R.layout.dialog_additional_data_email, null);
    AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DefaultAlertDialog);
    builder.setView(dialogView);
    emailDialog = builder.create();
    emailDialog.setCancelable(false);
    emailDialog.setOnKeyListener(
        (dialog1, keyCode, event) -> {
          if (keyCode == 4) {
            dialog1.dismiss();
            finish();
          }
          return true;
        });
    emailDialog.show();

    ImageView close = dialogView.findViewById(R.id.btn_additional_email_close);
    RelativeLayout wrapper = dialogView.findViewById(R.id.wrapper_additional_email);
    AppCompatEditText editTextAdditionalEmail = dialogView.findViewById(R.id.edit_additional_dialog_email);
    TextView btnAdditionalSave = dialogView.findViewById(R.id.btn_additional_save);

    close.setOnClickListener(v -> {
      emailDialog.dismiss();
      Storage.setFirstVisit(false, getSharedPreferences());
    });

    btnAdditionalSave.setOnClickListener(
        v -> {
          String email = Objects.requireNonNull(editTextAdditionalEmail.getText()).toString();
          // Empty or malformed input gives the field an error background and shows a message, and
          // the dialog stays open.
          if (PojoUtils.isStringEmpty(email) || !ValidationUtils.isValidEmail(email)) {
            wrapper.setBackground(ContextCompat.getDrawable(this, R.drawable.edit_text_shape_error));
            showMessage(R.string.invalid_email);
          } else {
            final RequestBody emailBody =
                RequestBody.create(MediaType.parse("multipart/form-data"), email);

            viewModel.setUserEmail(emailBody);
          }

        });
  }

  /**
   * Checks both names and shows a message for each empty one, so two messages can appear. Returns
   * false if either is empty.
   */
  private boolean validate(String lastName, String middleName) {
    boolean isValid = true;
    if (PojoUtils.isStringEmpty(lastName)) {
      isValid = false;
      showMessage(R.string.invalid_last_name);
    }
    if (PojoUtils.isStringEmpty(middleName)) {
      isValid = false;
      showMessage(R.string.invalid_middle_name);
    }

    return isValid;
  }

  /**
   * Fills the drawer header with the full name in last, first, middle order, skipping null parts,
   * with single spaces between. Example: last and middle set with first null gives "Last Middle".
   * Loads the avatar with Glide or shows the stub, and links the edit label to the profile screen.
   */
  private void setUserOnNavigationHeader(User user) {
    final NavigationView navigationView = findViewById(R.id.nv);
    final View headerView = navigationView.getHeaderView(0);

    final TextView headerText = headerView.findViewById(R.id.text_header_name);
    final TextView headerEditProfile = headerView.findViewById(R.id.text_header_edit_profile);
    final ImageView headerAvatar = headerView.findViewById(R.id.img_header_avatar);
    final ImageView headerAvatarStub = headerView.findViewById(R.id.img_header_avatar_stub);

    final StringBuilder builder = new StringBuilder();

    boolean firstNameNotNull = user.getFirstName() != null;
    boolean lastNameNotNull = user.getLastName() != null;
    boolean middleNameNotNull = user.getMiddleName() != null;

    if (lastNameNotNull) {
      builder.append(user.getLastName());
    }
    if (lastNameNotNull && firstNameNotNull) {
      builder.append(" ");
      builder.append(user.getFirstName());
    } else if (!lastNameNotNull) {
      builder.append(user.getFirstName());
    }
    if ((firstNameNotNull || lastNameNotNull) && middleNameNotNull) {
      builder.append(" ");
      builder.append(user.getMiddleName());
    } else if (middleNameNotNull) {
      builder.append(user.getMiddleName());
    }
    headerText.setText(builder.toString());

    if (user.getUserImageFullUrl() != null) {
      headerAvatar.setVisibility(View.VISIBLE);
      headerAvatarStub.setVisibility(View.GONE);

      Glide.with(this).load(user.getUserImageFullUrl()).into(headerAvatar);
    } else {
      headerAvatar.setVisibility(View.GONE);
      headerAvatarStub.setVisibility(View.VISIBLE);
    }

    headerEditProfile.setOnClickListener(v -> {
      final Intent intent = new Intent(MainActivity.this, ProfileActivity.class);
      startActivity(intent);
    });
  }

  @Override
  protected void onResume() {
    super.onResume();
    User user = Storage.getCurrentUser(getSharedPreferences());
    if (user != null && user.isProfileChanged()) {
      user.setProfileChanged(false);
      this.user = user;
      setUserOnNavigationHeader(user);
      showMessage(R.string.profile_success);
      Storage.setCurrentUser(this.user, getSharedPreferences());
    }
  }

  @Override
  public void onBackPressed() {
    if (App.getCurrentGroupID() == null && App.getCurrentAdminGroupID() == null) {
      super.onBackPressed();
    } else {
      if (App.getCurrentGroupID() != null) {
        App.getRxBus().setMovingFromChatGroup(true);
      } else {
        App.getRxBus().setMovingFromChatGroupAdmin(true);
      }
    }
  }
}
