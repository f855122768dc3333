/*
 * Lists the albums held by the shared ImageFetcher and runs the photo picker flow on top of it.
 * onCreate sets up ImageFetcher with the selection limit from the launching intent, fills the list
 * from the fetcher's albums, and at once opens PhotosActivity for the first album. The result code
 * that PhotosActivity returns is passed on to this activity's caller, with the selected photos
 * attached on a done result. ImageFetcher.destroy() runs in onDestroy, pairing with the init call
 * in onCreate.
 */
package com.lorrovik.alib.ui.photopicker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrovik.alib.R;
import com.lorrovik.alib.ui.photopicker.adapter.AlbumAdapter;
import com.lorrovik.alib.ui.photopicker.model.Album;
import com.lorrovik.alib.ui.photopicker.util.ImageFetcher;
import com.lorrovik.alib.ui.photopicker.util.IntentConstants;
import com.lorrovik.alib.utils.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description： 相册列表页
 */

public class AlbumsActivity extends AppCompatActivity {

    TextView mFinishTv;
    ListView mListView;
    TextView emptyTv;

    /**
     * Starts as an empty list and is replaced in initData by the fetcher's list.
     */
    private List<Album> mAlbumList = new ArrayList<>();
    private AlbumAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme is set before super.onCreate and setContentView so that the inflated views use
        // it; the dark theme is chosen whenever the status bar could not be made light.
        if (!StatusBarUtil.setStatusBarIsLight(this)) {
            this.setTheme(R.style.ThomasThemeDark);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_picker_activity_albums);

        // The limit stays 1 both when there is no intent and when the intent lacks the extra.
        int availableSize = 1;
        if (getIntent() != null) {
            availableSize = getIntent().getIntExtra(IntentConstants.AVAILABLE_SIZE, 1);
        }
        // This must run before initData, which reads the album list through ImageFetcher.get().
        ImageFetcher.init(this, availableSize);

        // initView must come first because every later step uses the views it finds.
        initView();
        initData();
        initControl();
        initListener();
    }


    private void initView() {
        mFinishTv = findViewById(R.id.finish_tv);
        mListView = findViewById(R.id.listview);
        emptyTv = findViewById(R.id.empty_tv);
    }

    protected void initData() {
        mAlbumList = ImageFetcher.get().getAlbumList();
    }


    protected void initControl() {
        mAdapter = new AlbumAdapter(this, mAlbumList);
        mListView.setAdapter(mAdapter);
        mListView.setEmptyView(emptyTv);
    }

    protected void initListener() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click is handed to ImageFetcher together with the clicked row's position.
                ImageFetcher.get().albumClick(AlbumsActivity.this, position);
            }
        });

        // 直接打开第一个相册的照片页
        Intent intent = new Intent(this, PhotosActivity.class);
        // Request code 1 is never checked in onActivityResult; only the result code decides what
        // happens.
        intent.putExtra(IntentConstants.ALBUM_POSITION, 0);
        startActivityForResult(intent, 1);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // PhotosActivity returns these cancel and done codes. The same codes are passed on to this
        // activity's own caller.
        if (resultCode == IntentConstants.CANCEL) {
            cancelFinish(null);
        }

        // The two checks are independent, and any other result code leaves this activity open with
        // its list.
        if (resultCode == IntentConstants.CHOOSE_PHOTO_DONE) {
            chooseFinish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so the button reflects selections made in PhotosActivity.
        refreshButton();

        // 每次返回都将未选中的相册取消勾选
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The button is hidden while nothing is selected. A limit of exactly 1 matches neither text
     * branch, so the text stays as it was.
     */
    private void refreshButton() {
        // For example, a limit of 9 with 3 selected gives 完成(3/9), while a limit of 150 gives
        // 完成(3).
        int available_size = ImageFetcher.get().getAvailableSize();
        if (ImageFetcher.get().getSelectedNum() == 0) {
            mFinishTv.setVisibility(View.GONE);
        } else {
            mFinishTv.setVisibility(View.VISIBLE);
            if (1 < available_size && available_size <= 100) {
                mFinishTv.setText("完成(" + ImageFetcher.get().getSelectedNum() + "/" + available_size + ")");
            } else if (100 < available_size) {
                mFinishTv.setText("完成(" + ImageFetcher.get().getSelectedNum() + ")");
            }
        }
    }

    /**
     * The result is built from the fetcher's current selection, not from data sent by
     * PhotosActivity, which attaches none.
     */
    private void chooseFinish() {
        Intent intent = new Intent();
        // The selected photos go back to the caller with the done code.
        intent.putParcelableArrayListExtra(IntentConstants.ALBUM_PHOTO_PATHS, ImageFetcher.get().getSelectedPhotos());
        setResult(IntentConstants.CHOOSE_PHOTO_DONE, intent);
        finish();
    }

    /**
     * An empty selection ends the picker as a cancel rather than as a done result with an empty
     * list. The View argument is not read.
     */
    public void choosePhotoDone(View view) {
        if (ImageFetcher.get().getSelectedNum() == 0) {
            cancelFinish(null);
        } else {
            chooseFinish();
        }
    }

    /**
     * The View argument is not read, which is why onActivityResult can pass null.
     */
    public void cancelFinish(View view) {
        setResult(IntentConstants.CANCEL);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImageFetcher.destroy();
    }
}
