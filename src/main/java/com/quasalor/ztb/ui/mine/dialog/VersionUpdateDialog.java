/*
 * Asks the server for the latest app version and, when it is newer, shows a dialog that downloads
 * and installs the package. check sends the request, and versionPrompt compares version codes. It
 * then either shows the dialog with the version in its arguments, sends the launcher on to the
 * main screen, or elsewhere shows a toast that the app is current. Inside the dialog the panels
 * step from the forced or normal prompt to progress. They end at retry when no file comes back, or
 * at the done message once install has started. Download callbacks post to the UI thread before
 * touching views.
 */
package com.quasalor.ztb.ui.mine.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quasalor.ztb.R;
import com.quasalor.ztb.network.mapper.Version;
import com.quasalor.ztb.network.request.UpdateVersionRequest;
import com.quasalor.ztb.network.response.UpdateVersionResponse;
import com.quasalor.ztb.ui.LauncherActivity;
import com.lorrovik.alib.base.BaseDialog;
import com.lorrovik.alib.networks.commons.BaseResponse;
import com.lorrovik.alib.networks.commons.NetWork;
import com.lorrovik.alib.networks.interfaces.OnErrorResponse;
import com.lorrovik.alib.networks.interfaces.OnSuccessResponse;
import com.lorrovik.alib.utils.PhoneUtil;
import com.lorrovik.alib.utils.ToastUtils;
import com.lorrovik.alib.utils.download.DownLoadListener;
import com.lorrovik.alib.utils.download.DownLoadUtil;
import com.lorrovik.alib.utils.download.FileOpen;

import java.io.File;

public class VersionUpdateDialog extends BaseDialog {

    @BindView(R.id.update_version_tv)
    TextView updateVersionTv;
    @BindView(R.id.update_content_tv)
    TextView updateContentTv;
    @BindView(R.id.update_cancel_tv)
    TextView updateCancelTv;
    @BindView(R.id.update_force_tv)
    TextView updateForceTv;
    @BindView(R.id.update_force_ll)
    LinearLayout updateForceLl;
    @BindView(R.id.update_nor_tv)
    TextView updateNorTv;
    @BindView(R.id.update_nor_ll)
    LinearLayout updateNorLl;
    @BindView(R.id.update_retry_tv)
    TextView updateRetryTv;
    @BindView(R.id.update_retry_ll)
    LinearLayout updateRetryLl;
    @BindView(R.id.update_progress_tv)
    TextView updateProgressTv;
    @BindView(R.id.update_progress_bar)
    ProgressBar updateProgressBar;
    @BindView(R.id.update_progress_ll)
    LinearLayout updateProgressLl;
    @BindView(R.id.update_over_tv)
    TextView updateOverTv;
    @BindView(R.id.update_over_ll)
    LinearLayout updateOverLl;

    Unbinder unbinder;

    /**
     * Read from the arguments in initData; updateApp later takes the package name from it.
     */
    private Version mVersion;

    @Override
    protected View createDialogView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_version_update, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Outside taps and the back key are both disabled, so the dialog closes only through its
        // own buttons.
        setClickOutToDismiss(false);
        setClickBackToDismiss(false);

        initData();

        return view;
    }

    private void initData() {
        // Requires the "version" argument that versionPrompt puts in; without it mVersion is null
        // and the next line throws.
        mVersion = (Version) getArguments().getSerializable("version");
        updateVersionTv.setText("版本v" + mVersion.getAppVersion());
        updateContentTv.setText(mVersion.getAppContent());
        updateOverTv.setText("应用已下载完成，如果安装失败，请尝试在：\n/zhaotoubang/update_ztb目录下手动安装");

        // force() picks which prompt row is shown; the forced and normal rows each hold an update
        // button wired to updateApp.
        if (mVersion.force()) {
            updateForceLl.setVisibility(View.VISIBLE);
            updateNorLl.setVisibility(View.GONE);
        } else {
            updateForceLl.setVisibility(View.GONE);
            updateNorLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One handler serves the forced, normal and retry buttons. It hides all three rows and resets
     * the bar and text to 0 so a retry starts from an empty bar.
     */
    @OnClick({R.id.update_force_tv, R.id.update_nor_tv, R.id.update_retry_tv})
    public void updateApp(View v) {
        updateForceLl.setVisibility(View.GONE);
        updateNorLl.setVisibility(View.GONE);
        updateRetryLl.setVisibility(View.GONE);
        updateProgressBar.setProgress(0);
        updateProgressTv.setText("0%");
        updateProgressLl.setVisibility(View.VISIBLE);
        // Source is server root + "/www/gadget/" + package name, e.g. package "ztb.apk" is fetched
        // from <root>/www/gadget/ztb.apk. The target directory is the update folder under external
        // storage that the done message names.
        DownLoadUtil.customDownload(NetWork.getServerRoot() + "/www/gadget/" + mVersion.getAppPackage(),
                Environment.getExternalStorageDirectory().getAbsolutePath() + "/zhaotoubang/update_ztb",
                mVersion.getAppPackage(),
                new DownLoadListener() {

                    @Override
                    public void onProgress(final int progress) {
                        // Progress is posted to the UI thread so the bar and text update on the
                        // main thread whichever thread the listener calls from.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                updateProgressBar.setProgress(progress);
                                updateProgressTv.setText(progress + "%");
                            }
                        });
                    }

                    @Override
                    public void onOver(final File file) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A null file counts as a failed download: the retry row shows,
                                // and its button runs updateApp again.
                                if (file == null) {
                                    updateRetryLl.setVisibility(View.VISIBLE);
                                    updateProgressLl.setVisibility(View.GONE);
                                } else {
                                    // Install is started first, then the done panel stays visible
                                    // with the folder path for a manual install.
                                    FileOpen.installAPK(getActivity(), file);
                                    updateProgressLl.setVisibility(View.GONE);
                                    updateOverLl.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                    }
                });
    }


    @OnClick(R.id.update_cancel_tv)
    public void updateCancel(View v) {
        // From the launcher, skipping the update moves on to the main screen before the dialog
        // closes.
        if (getActivity() instanceof LauncherActivity) {
            ((LauncherActivity) getActivity()).jumpToMain();
        }
        dismiss();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private static void versionPrompt(Activity activity, Version version) {
        // No version, from an error or empty data, or an installed code at or above the server's
        // skips the dialog; e.g. installed 12 and server 12 shows nothing.
        if (version == null || PhoneUtil.getVersionCode(activity) >= version.getIntVersion()) {
            if (activity instanceof LauncherActivity) {
                ((LauncherActivity) activity).jumpToMain();
            } else {
                ToastUtils.show("已是最新版本");
            }
        } else {
            VersionUpdateDialog dialog = new VersionUpdateDialog();
            // kept in the arguments, which a dialog the system recreates gets back
            Bundle args = new Bundle();
            args.putSerializable("version", version);
            dialog.setArguments(args);
            dialog.show(activity.getFragmentManager(), "VersionUpdateDialog");
        }
    }

    public static void check(final Activity activity) {

        // Both the success and the error callback end in versionPrompt, so the launcher either
        // moves on or shows the dialog.
        NetWork.request(activity, new UpdateVersionRequest(), new OnSuccessResponse() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                UpdateVersionResponse response = (UpdateVersionResponse) baseResponse;
                versionPrompt(activity, response.getData());
            }
        }, new OnErrorResponse() {
            @Override
            public void onError(BaseResponse baseResponse) {
                versionPrompt(activity, null);
            }
        });
    }
}
