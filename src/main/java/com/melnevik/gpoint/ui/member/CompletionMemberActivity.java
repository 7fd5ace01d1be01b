/*
 * Profile completion screen for an avatar, a sex choice and a birth date, with a next action in
 * the navigation bar. The avatar comes either from the camera through takePhoto (request 0) or
 * from a picker (request 1). Either source Uri is cropped into a fresh outputUri, and on request 2
 * that image is displayed rounded through Universal Image Loader. cameraUri, outputUri and
 * birthdayStr survive recreation through onSaveInstanceState and onCreate. Clicks on the avatar,
 * upload and date buttons all go to one CompletionClickListener, and navigation-bar actions go to
 * CompletionActionListener.
 */
package com.melnevik.gpoint.ui.member;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.entity.LabelItem;
import com.melnevik.gpoint.ui.BaseActivity;
import com.melnevik.gpoint.ui.widget.LoadingDialog;
import com.melnevik.gpoint.ui.widget.NavigationBar;
import com.melnevik.gpoint.util.DateFormatUtils;
import com.melnevik.gpoint.util.UiHelper;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public class CompletionMemberActivity extends BaseActivity {

    RadioGroup sexGroup;

    Button     datePickButton;

    private   com.nostra13.universalimageloader.core.DisplayImageOptions displayOptions;

    private NavigationBar navBar;

    private ImageView avatarView;

    private Button    uploadButton;

    /**
     * 拍照后存储被摄者Uri
     */
    private Uri  cameraUri;

    /**
     * 裁切后存储图片Uri
     */
    Uri outputUri;

    /**
     * 出生日期
     */
    String birthdayStr;

    /**
     * 标签数据
     */
    ArrayList<LabelItem> labelItems;

    LoadingDialog loadingDialog;

    /**
     * Built during field initialisation, before onCreate runs, and shared by the avatar, upload
     * and date buttons.
     */
    View.OnClickListener clickListener = new CompletionClickListener(this);

    /**
     * 创建
     *
     * @param _savedInstanceState Bundle
     */
    @Override
    protected void onCreate(final Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);

        this.setContentView(R.layout.member_completion_activity);

        // The keys read here ("toUri", "fromUri", "birthdayDateStr") must match those written in
        // onSaveInstanceState. The activity can be recreated while an external camera or crop
        // screen is open, and without these keys the pending Uris would be null when the result
        // arrives.
        if (_savedInstanceState != null) {
            final String toUriStr = _savedInstanceState.getString("toUri");
            if (toUriStr != null) {
                this.outputUri = Uri.parse(toUriStr);
            }

            final String cameraUriStr = _savedInstanceState.getString("fromUri");
            if (cameraUriStr != null) {
                this.cameraUri = Uri.parse(cameraUriStr);
            }

            this.birthdayStr = _savedInstanceState.getString("birthdayDateStr");
        }

        //标题栏
        this.navBar = (NavigationBar) this.findViewById(R.id.v_navbar);
        this.navBar.rightView.setText(R.string.next);
        this.navBar.rightView.setVisibility(View.VISIBLE);

        this.avatarView    = (ImageView) this.findViewById(R.id.member_completion_avater);
        this.uploadButton = (Button) this.findViewById(R.id.member_completion_upload);

        this.sexGroup    = (RadioGroup) this.findViewById(R.id.member_completion_sex_group);
        this.datePickButton = (Button) this.findViewById(R.id.member_completion_pick_date);

        this.avatarView.setOnClickListener(this.clickListener);
        this.uploadButton.setOnClickListener(this.clickListener);
        this.datePickButton.setOnClickListener(this.clickListener);

        // A restored birth date is shown formatted through DateFormatUtils.formatChineseDate; a
        // fresh start leaves the button with its layout text.
        if (this.birthdayStr != null) {
            this.getApplicationContext();
            this.datePickButton.setText(DateFormatUtils.formatChineseDate(this.birthdayStr));
        }

        this.navBar.setNavigationListener(new CompletionActionListener(this));

        //显示头像
        final int avatarRadius = (int) (this.getResources().getDimension(R.dimen.member_completion_avatar_width) / 2);
        // getDimension returns pixels, so the corner radius is half the avatar width in pixels: a
        // width of 161 px gives 80.5, which the cast truncates to 80. The loading, empty-Uri and
        // failure states all show the default avatar. resetViewBeforeLoading clears the previous
        // image first, and RGB_565 uses 2 bytes per pixel instead of ARGB_8888's 4.
        this.displayOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565)
                                                             .showImageOnLoading(R.drawable.default_user_avatar)
                                                             .showImageForEmptyUri(R.drawable.default_user_avatar)
                                                             .showImageOnFail(R.drawable.default_user_avatar)
                                                             .imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY)
                                                             .cacheOnDisk(true)
                                                             .displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(
                                                                     avatarRadius))
                                                             .resetViewBeforeLoading(true)
                                                             .build();

        // Holds two choices in order, take a photo then pick from the album, each with a label
        // resource and a button id.
        this.labelItems = new ArrayList<LabelItem>();
        final LabelItem takePhotoItem = new LabelItem();
        takePhotoItem.setLabelResId(R.string.take_a_pic);
        takePhotoItem.setId(R.id.btn_take_pic);

        final LabelItem getPhotoItem = new LabelItem();
        getPhotoItem.setLabelResId(R.string.get_from_album);
        getPhotoItem.setId(R.id.btn_get_album);

        this.labelItems.add(takePhotoItem);
        this.labelItems.add(getPhotoItem);
    }

    public final void takePhoto() {
        //执行拍照前，应该先判断SD卡是否存在
        try {
            // Only the mounted external storage state counts; any other state, such as removed or
            // read-only media, shows the no-SD-card toast.
            boolean isSDCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);

            if (isSDCardExist) {
                final Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                // The camera writes its full image to cameraUri through EXTRA_OUTPUT, and the Uri
                // is kept in the field for onActivityResult. Any exception here, including one
                // from createPhotoUri, ends in the "失败" toast.
                this.cameraUri = UiHelper.createPhotoUri();
                openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, this.cameraUri);
                this.startActivityForResult(openCameraIntent, 0);
            } else {
                this.getApplicationContext();
                UiHelper.showToastResId(R.string.msg_nosdcard);
            }
        } catch (Exception e) {
            this.getApplicationContext();
            UiHelper.showToast("失败");
        }
    }

    /**
     * 处理拍照、相册选择与裁剪的返回结果
     */
    @Override
    protected void onActivityResult(final int _requestCode, final int _resultCode, final Intent _data) {
        super.onActivityResult(_requestCode, _resultCode, _data);

        switch (_requestCode) {
            case 0:


                try {
                    // After a successful capture a new outputUri is created and the captured image
                    // goes to cropImage. A null cameraUri throws inside the try and shows the "失败"
                    // toast.
                    if (_resultCode == RESULT_OK && this.cameraUri.toString() != null) {
                        this.outputUri = UiHelper.createPhotoUri();
                        UiHelper.cropImage(this, this.cameraUri,
                                this.outputUri);
                    }
                } catch (Exception e) {
                    this.getApplicationContext();
                    UiHelper.showToast("失败");
                }
                break;
            case 1:
                if (_resultCode == RESULT_OK) {
                    // The picked image's Uri replaces cameraUri, so both sources share the same
                    // crop path. A null Intent, or null data from it, throws into the catch and
                    // shows "失败".
                    try {
                        //获取选择器返回的数据
                        this.cameraUri = _data.getData();
                        if (this.cameraUri.toString() != null) {
                            this.outputUri = UiHelper.createPhotoUri();
                            UiHelper.cropImage(this, this.cameraUri,
                                    this.outputUri);
                        }
                    } catch (Exception e) {
                        this.getApplicationContext();
                        UiHelper.showToast("失败");
                    }
                }
                break;
            case 2:
                if (_resultCode == RESULT_OK){
                    // Only a RESULT_OK on this code displays outputUri. Any other result clears
                    // outputUri and puts the default avatar back.
                    ImageLoader.getInstance().displayImage(this.outputUri.toString(),this.avatarView ,this.displayOptions);
                } else {
                    this.outputUri = null;
                    this.avatarView.setImageResource(R.drawable.default_user_avatar);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        UiHelper.overrideTransition(this, 1);
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        // Null values are not written, so onCreate leaves the matching field null after
        // recreation.
        if (this.cameraUri != null) {
            outState.putString("fromUri", this.cameraUri.toString());
        }

        if (this.outputUri != null) {
            outState.putString("toUri", this.outputUri.toString());
        }

        if (this.birthdayStr != null) {
            outState.putString("birthdayDateStr", this.birthdayStr);
        }

    }

    public static void start(final Activity _context) {
        if (_context != null) {
            // The screen is always launched for a result with request code 0, whoever calls start.
            _context.startActivityForResult(new Intent(_context, CompletionMemberActivity.class), 0);
            UiHelper.overrideTransition(_context, 2);
        }
    }

}
