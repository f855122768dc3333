/*
 * Shows the photos of ImageFetcher's showing album in a grid and reports back to its caller with
 * the codes AlbumsActivity checks. The screen keeps no selection of its own: the album, selected
 * count and limit all come from ImageFetcher. PhotoAdapter changes the selection and then calls
 * refreshButton. Only a result code is returned.
 */
package com.lorrovik.alib.ui.photopicker.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.lorrovik.alib.R;
import com.lorrovik.alib.ui.photopicker.adapter.PhotoAdapter;
import com.lorrovik.alib.ui.photopicker.util.ImageFetcher;
import com.lorrovik.alib.ui.photopicker.util.IntentConstants;
import com.lorrovik.alib.utils.statusbar.StatusBarUtil;

/**
 * Description： 照片选择页面。（相册中的照片）
 */

public class PhotosActivity extends AppCompatActivity {

    TextView titleName;
    GridView mGridView;
    TextView emptyTv;
    TextView mFinishTv;

    private PhotoAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // As in AlbumsActivity, the theme is chosen before super.onCreate.
        if (!StatusBarUtil.setStatusBarIsLight(this)) {
            this.setTheme(R.style.ThomasThemeDark);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_picker_activity_photos);
        initView();
        initData();
        initControl();
    }

    private void initView() {
        titleName = findViewById(R.id.title_name_tv);
        mGridView = findViewById(R.id.gridview);
        emptyTv = findViewById(R.id.empty_tv);
        mFinishTv = findViewById(R.id.finish_tv);
    }

    protected void initData() {
        // Runs before the adapter exists, so on entry the button shows the selection already held
        // in ImageFetcher.
        refreshButton();
        titleName.setText(ImageFetcher.get().getShowingAlbum().getBucketName());
    }


    protected void initControl() {
        // The grid and the title both read getShowingAlbum(), so they describe the same album.
        mAdapter = new PhotoAdapter(this, ImageFetcher.get().getShowingAlbum().getImageList());
        mGridView.setAdapter(mAdapter);
        mGridView.setEmptyView(emptyTv);

    }

    /**
     * Called back by PhotoAdapter after each check toggle.
     */
    public void refreshButton() {
        // Limits from 2 to 100 show count/limit, such as 2/5, and larger limits show only the
        // count. A limit of 0 or less with a non-empty selection leaves the text unchanged.
        int available_size = ImageFetcher.get().getAvailableSize();
        if (ImageFetcher.get().getSelectedNum() == 0) {
            mFinishTv.setText("取消");
        } else if (available_size == 1) {
            mFinishTv.setText("完成");
        } else if (1 < available_size && available_size <= 100) {
            mFinishTv.setText("完成(" + ImageFetcher.get().getSelectedNum() + "/" + available_size + ")");
        } else if (100 < available_size) {
            mFinishTv.setText("完成(" + ImageFetcher.get().getSelectedNum() + ")");
        }
    }


    /**
     * Returns the same codes that AlbumsActivity checks.
     */
    public void choosePhotoDone(View view) {
        if (ImageFetcher.get().getSelectedNum() == 0) {
            setResult(IntentConstants.CANCEL);
            finish();
        } else {
            // No data intent is attached; AlbumsActivity builds its result from ImageFetcher.
            setResult(IntentConstants.CHOOSE_PHOTO_DONE);
            finish();
        }
    }

    public void backToAlbum(View view) {
        // Uses the platform's RESULT_CANCELED rather than IntentConstants.CANCEL.
        setResult(RESULT_CANCELED);
        finish();
    }

}
