/*
 * Shows the stored user's card on screen. The barcode value is drawn as an EAN-13 image 80% of the
 * screen wide, and the barcode and discount-card numbers are shown as text. Card description HTML
 * comes from CardViewModel and is rendered in a WebView. Loader events swap the progress indicator
 * with the barcode cell, and error events call onDisableInternet. Tapping a link in the
 * description opens it outside the WebView.
 */
package ru.zenmerex.sianie.ui.card;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.ViewModelProviders;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.Storage;
import ru.zenmerex.sianie.beans.User;
import ru.zenmerex.sianie.databinding.ActivityCardBinding;
import ru.zenmerex.sianie.ui.BaseActivity;
import ru.zenmerex.sianie.utils.ScreenUtils;
import ru.zenmerex.sianie.viewmodel.CardViewModel;

public class CardActivity extends BaseActivity<ActivityCardBinding> {

    private CardViewModel viewModel;

    private User user;
    /**
     * Barcode height in pixels passed to the encoder. The field is public, static and not final,
     * so other code can change it before this screen is created.
     */
    public static int PARAMETRES_BARCODE_HEIGHT_DEFAULT = 200;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = ViewModelProviders.of(this).get(CardViewModel.class);
        // The description request starts before the observers below are registered. Its result
        // reaches the screen through descriptionLiveData.
        viewModel.getDescriptions();

        // The user is used without a null check below, so a current user must already be stored in
        // preferences before this screen opens.
        user = Storage.getCurrentUser(getSharedPreferences());

        // For example, a 1080 px wide screen gives a barcode 864 px wide.
        final int WIDTH = (int) (ScreenUtils.getScreenWidth(this) * 0.8);


            MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
            try {
                // The encoder rejects a barcode string that is not a valid EAN-13 value. Both
                // catches only print the stack trace, so the image is then left empty while the
                // text fields are still filled.
                BitMatrix bitMatrix = multiFormatWriter.encode(user.getBarcode(), BarcodeFormat.EAN_13, WIDTH, PARAMETRES_BARCODE_HEIGHT_DEFAULT);
                BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
                Log.d("myLogError","CardActivity onCreate barcodeEncoder");
                final Bitmap bitmap = barcodeEncoder.createBitmap(bitMatrix);
                // The bitmap is applied in a Runnable queued on the view, so it is set on the main
                // thread after the rest of onCreate.
                binding.barcode.post(new Runnable() {
                    public void run(){
                binding.barcode.setImageBitmap(bitmap);}});
            } catch (WriterException e) {
                e.printStackTrace();
            }
            catch (Exception e) {
                e.printStackTrace();
            }


        // Matches the cell's minimum width to the bitmap width, so the cell is never narrower than
        // the barcode.
        binding.barcodeCell.setMinimumWidth(WIDTH);

        binding.barcodeValue.setText(user.getBarcode());

        binding.barcodeCellValue.setText(user.getDiscountCard());
        // setLetterSpacing is only available from API 21, so older devices show the number with
        // default spacing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.barcodeCellValue.setLetterSpacing(0.5f);
        }

        viewModel.loaderLiveData.observe(this, this::setProgressState);
        viewModel.errorLiveData.observe(this, error -> onDisableInternet());

        // Each new description value sets up the WebView client again and reloads the HTML.
        viewModel.descriptionLiveData.observe(this, descriptions -> {
            binding.webCellAddress.setBackgroundColor(Color.TRANSPARENT);
            binding.webCellAddress.setWebViewClient(new WebViewClient() {
                @Override
                public void onLoadResource(WebView view, String url) {
                    super.onLoadResource(view, url);
                    // onLoadResource fires for each resource, so the progress indicator is hidden
                    // as soon as the first one starts loading.
                    setProgressState(false);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Every link is handed to another app through ACTION_VIEW. Returning true
                    // stops the WebView from navigating to the link itself.
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(i);
                    return true;
                }
            });
            // The HTML is passed as-is, not as a URL, so '#' and '%' are kept. The charset is UTF-8.
            binding.webCellAddress.loadDataWithBaseURL(null, descriptions.getDiscountDescription1(), "text/html", "UTF-8", null);
        });

        binding.back.setOnClickListener(view -> onBackPressed());
    }

    /**
     * true shows the progress indicator and hides the barcode cell. false does the reverse.
     */
    private void setProgressState(Boolean b) {
        binding.barcodeCell.setVisibility(b ? View.GONE : View.VISIBLE);
        binding.progress.setVisibility(b ? View.VISIBLE : View.GONE);
    }
}
