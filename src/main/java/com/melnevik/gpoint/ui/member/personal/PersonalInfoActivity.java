/*
 * Shows and edits the logged-in member's nickname, signature, sex, avatar and phone. onCreate
 * fills the views from AppState's member and builds a MemberInfo copy, unless one was restored
 * from saved state. onClick opens PersonalInfoSettingActivity for a field or a camera/album sheet
 * for the avatar. onActivityResult writes the results into memberInfo, picUri and the views, and
 * sets edited. The save listeners read memberInfo, picUri and edited and send the update. finish
 * prompts when edited is set, and onSaveInstanceState keeps the URIs, the flag and memberInfo
 * across recreation.
 */
package com.melnevik.gpoint.ui.member.personal;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.AppState;
import com.melnevik.gpoint.model.entity.LabelItem;
import com.melnevik.gpoint.model.entity.Member;
import com.melnevik.gpoint.model.entity.MemberInfo;
import com.melnevik.gpoint.ui.BaseActivity;
import com.melnevik.gpoint.ui.member.LoginActivity;
import com.melnevik.gpoint.ui.widget.ConfirmDialog;
import com.melnevik.gpoint.ui.widget.LoadingDialog;
import com.melnevik.gpoint.util.CommonUtils;
import com.melnevik.gpoint.util.ImageOptions;
import com.melnevik.gpoint.util.UiHelper;

import java.util.ArrayList;

public class PersonalInfoActivity extends BaseActivity implements android.view.View.OnClickListener {

    private View backButton;
    private TextView commitText;
    private LinearLayout nicknameLayout;
    private LinearLayout signLayout;
    private LinearLayout sexLayout;
    private RelativeLayout avatarLayout;
    private View phoneLayout;
    private TextView nicknameText;
    private TextView phoneText;
    private TextView signText;
    private TextView sexText;
    private ImageView nicknameImage;
    private ImageView avatarImage;
    /**
     * Source picture before cropping: the camera output URI from openCamera or the album item's
     * URI; it is kept in saved state so a recreated page can still fall back to it.
     */
    private Uri tempPicUri;
    /**
     * Crop target and avatar to upload; it is package-visible because the save listeners copy it
     * into memberInfo, and null means the avatar was not changed.
     */
    Uri picUri;
    private DisplayImageOptions displayOptions;
    /**
     * Pending profile values that the update request sends; field edits change this copy, never
     * AppState's member.
     */
    MemberInfo memberInfo;
    /**
     * Set by every accepted change in onActivityResult; finish prompts only when it is set, and
     * both save paths exit without a request when it is clear.
     */
    boolean edited;
    /**
     * Created by whichever save path sends the request and dismissed by both result callbacks.
     */
    LoadingDialog loadingDialog;

    public PersonalInfoActivity() {
        edited = false;
    }

    /**
     * Turns a sex code into a label: 1 and 2 each have their own label, and every other code, such
     * as 0 or 5, gets the default one; the default case sitting between the two does not change
     * this.
     */
    private static String genderToText(int gender) {
        String s;
        switch (gender) {
            case 1:
                s = "\u7537";
                break;
            default:
                s = "\u672A\u77E5";
                break;
            case 2:
                s = "\u5973";
                break;
        }
        return s;
    }

    /**
     * Closes the page by calling the superclass finish directly, skipping the edited check, and
     * then applies transition 5; startPersonalInfo applies 4 on the way in.
     */
    public final void exitPage() {
        super.finish();
        UiHelper.overrideTransition(this, 5);
    }

    @Override
    public void finish() {
        if (CommonUtils.isFastClick()) {
            return;
        }
        if (edited) {
            ConfirmDialog confirmdialog = new ConfirmDialog(this, "\u4f60\u7684\u4e2a\u4eba\u8d44\u6599\u5df2\u7ecf\u4fee\u6539", 2);
            confirmdialog.setButtonTexts("\u4fdd\u5b58", "\u4e0d\u4fdd\u5b58");
            confirmdialog.setOnLeftClickListener(new SaveDialogConfirmListener(this, confirmdialog));
            confirmdialog.setOnDismissListener(new DialogDismissListener(this));
            confirmdialog.show();
        } else {
            exitPage();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_avatar:
                // Two sheet entries, each with a label resource and a view id; AvatarPickListener
                // is the callback that receives the choice.
                ArrayList<LabelItem> arraylist = new ArrayList<>();
                LabelItem labelitem = new LabelItem();
                labelitem.setLabelResId(R.string.take_a_pic);
                labelitem.setId(R.id.btn_take_pic);
                LabelItem labelitem1 = new LabelItem();
                labelitem1.setLabelResId(R.string.get_from_album);
                labelitem1.setId(R.id.btn_get_album);
                arraylist.add(labelitem);
                arraylist.add(labelitem1);
                UiHelper.showBottomButtonSheet(this, arraylist, new AvatarPickListener(this));
                break;

            case R.id.layout_nikename:
                // Type 3 members get only a toast here, matching the nickname icon that onCreate
                // hides for them.
                if (AppState.getInstance().getMember().getType() == 3) {
                    getApplication();
                    UiHelper.showToast("\u73A9\u5BB6\u4FEE\u6539\u6635\u79F0\u8BF7\u8054\u7CFB\u5BA2\u670D");
                } else {
                    PersonalInfoSettingActivity.start(this, 101, memberInfo.getNickname());
                }
                break;

            case R.id.layout_sex:
                // The sex code travels as text, so 2 becomes "2", and the editor parses it back to
                // a number.
                PersonalInfoSettingActivity.start(this, 103, memberInfo.getSex() + "");
                break;

            case R.id.layout_sign:
                PersonalInfoSettingActivity.start(this, 102, memberInfo.getSignature());
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.personal_info_activity);
        String picUriString;
        // Keys match those written by onSaveInstanceState; a missing URI key leaves that field
        // null.
        if (bundle != null) {
            picUriString = bundle.getString("toUri");
            if (picUriString != null) {
                picUri = Uri.parse(picUriString);
            }
            memberInfo = (MemberInfo) bundle.getSerializable("memberInfo");
            String tempUriString = bundle.getString("tempUri");
            if (tempUriString != null) {
                tempPicUri = Uri.parse(tempUriString);
            }
            edited = bundle.getBoolean("edited", false);
        }
        backButton = findViewById(R.id.layout_back_btn);
        backButton.setOnClickListener(new PersonalInfoBackListener(this));
        commitText = (TextView) findViewById(R.id.txt_commit);
        commitText.setOnClickListener(new PersonalInfoSaveListener(this));
        nicknameText = (TextView) findViewById(R.id.txt_nikename);
        signText = (TextView) findViewById(R.id.txt_sign);
        sexText = (TextView) findViewById(R.id.txt_sex);
        nicknameLayout = (LinearLayout) findViewById(R.id.layout_nikename);
        signLayout = (LinearLayout) findViewById(R.id.layout_sign);
        sexLayout = (LinearLayout) findViewById(R.id.layout_sex);
        avatarLayout = (RelativeLayout) findViewById(R.id.layout_avatar);
        avatarImage = (ImageView) findViewById(R.id.iv_avatar);
        nicknameImage = (ImageView) findViewById(R.id.iv_nikename);
        phoneLayout = findViewById(R.id.layout_phone);
        phoneText = (TextView) findViewById(R.id.txt_phone);
        nicknameLayout.setOnClickListener(this);
        signLayout.setOnClickListener(this);
        sexLayout.setOnClickListener(this);
        nicknameLayout.setOnClickListener(this);
        avatarLayout.setOnClickListener(this);
        Member member = AppState.getInstance().getMember();
        // A null member ends the page at once, shows a toast and opens LoginActivity with request
        // code 0, leaving every field unfilled.
        if (member == null) {
            exitPage();
            getApplicationContext();
            UiHelper.showToastResId(R.string.other_place_logined);
            LoginActivity.start(this, 0);
        } else {
            UiHelper.setTextOrEmpty(member.getNickname(), nicknameText);
            UiHelper.setTextOrEmpty(member.getSignature(), signText);
            UiHelper.setTextOrEmpty(genderToText(member.getSex()), sexText);
            // displayOptions is set only on this branch; onActivityResult reuses it for every
            // avatar refresh.
            displayOptions = ImageOptions.getHeaderImageOptions();
            ImageLoader.getInstance().displayImage(member.getAvatarImgFull(), avatarImage, displayOptions);
            // Copies ten profile fields, not only the three edited on this page, so the update
            // sends the others at the member's current values.
            MemberInfo memberinfo = new MemberInfo();
            memberinfo.setNickname(member.getNickname());
            memberinfo.setSignature(member.getSignature());
            memberinfo.setSex(member.getSex());
            memberinfo.setBirthday(member.getBirthday());
            memberinfo.setOftenPlace(member.getOftenPlace());
            memberinfo.setInterests(member.getInterests());
            memberinfo.setDescription(member.getDescription());
            memberinfo.setOccupation(member.getOccupation());
            memberinfo.setCompany(member.getCompany());
            memberinfo.setSchool(member.getSchool());
            // A memberInfo restored from the bundle above is kept and shown instead.
            if (memberInfo == null) {
                memberInfo = memberinfo;
            } else {
                // The restored copy may hold unsaved edits, so the text views filled from member
                // just above are overwritten with its values.
                UiHelper.setTextOrEmpty(memberInfo.getNickname(), nicknameText);
                UiHelper.setTextOrEmpty(memberInfo.getSignature(), signText);
                UiHelper.setTextOrEmpty(genderToText(memberInfo.getSex()), sexText);
            }
            phoneLayout.setOnClickListener(new PersonalInfoPhoneListener(this));
            // The phone always comes from member, since memberInfo carries no phone.
            UiHelper.setTextOrEmpty(member.getPhone(), phoneText);
            // Players of this member type cannot change their nickname themselves
            if (member.getType() == 3) {
                // INVISIBLE keeps the layout space of the icon.
                nicknameImage.setVisibility(View.INVISIBLE);
            } else {
                nicknameImage.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void openCamera() {
        // "mounted" is Environment.MEDIA_MOUNTED, so the camera starts only when external storage
        // is available; otherwise a toast is shown.
        if (Environment.getExternalStorageState().equals("mounted")) {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // "output" is MediaStore.EXTRA_OUTPUT, so the camera writes the picture to this fresh
            // URI, which tempPicUri keeps for the crop step under request code 0.
            tempPicUri = UiHelper.createPhotoUri();
            intent.putExtra("output", tempPicUri);
            startActivityForResult(intent, 0);
        } else {
            getApplicationContext();
            UiHelper.showToastResId(R.string.msg_nosdcard);
        }
    }

    @Override
    protected void onActivityResult(int i, int j, Intent intent) {
        super.onActivityResult(i, j, intent);
        // 0: camera, 1: album, 2: crop, 3: phone change, 101-103: field editors
        switch (i) {
            case 0:
                // A cancelled capture leaves everything unchanged.
                if (j != RESULT_OK || tempPicUri == null) {
                    break;
                }
                // A new target for each crop keeps the camera file and the crop output apart.
                picUri = UiHelper.createPhotoUri();
                UiHelper.cropImage(this, tempPicUri, picUri);
                edited = true;
                break;

            case 1:
                if (j == RESULT_OK) {
                    // The picked item's URI becomes the crop source.
                    tempPicUri = intent.getData();
                    if (tempPicUri.toString() != null) {
                        picUri = UiHelper.createPhotoUri();
                        try {
                            UiHelper.cropImage(this, tempPicUri, picUri);
                        } catch (Exception exception) {
                            // When cropImage throws, the picked image itself becomes the avatar
                            // and is shown uncropped.
                            picUri = tempPicUri;
                            ImageLoader.getInstance().displayImage(picUri.toString(), avatarImage, displayOptions);
                        }
                        edited = true;
                    }
                }
                break;

            case 2:
                if (j == RESULT_OK) {
                    ImageLoader.getInstance().displayImage(picUri.toString(), avatarImage, displayOptions);
                } else {
                    // Any result other than RESULT_OK keeps the uncropped source, so edited is set
                    // on both branches.
                    picUri = tempPicUri;
                    ImageLoader.getInstance().displayImage(picUri.toString(), avatarImage, displayOptions);
                }
                edited = true;
                break;

            case 3:
                // The new number is read from AppState's credential, not from the intent, and only
                // while the member is still logged in.
                if (j == RESULT_OK && AppState.getInstance().isLoggedIn()) {
                    phoneText.setText(AppState.getInstance().getCredential().getMember().getPhone());
                }
                break;

            // The editor sets RESULT_OK only when the value changed, so an unchanged field never
            // sets edited.
            case 101:
                if (j == RESULT_OK) {
                    // key_value is the string that PersonalInfoSettingActivity.finish places in
                    // its result.
                    String s = intent.getStringExtra("key_value");
                    UiHelper.setTextOrEmpty(s, nicknameText);
                    memberInfo.setNickname(s);
                    edited = true;
                }
                break;

            case 102:
                if (j == RESULT_OK) {
                    String s1 = intent.getStringExtra("key_value");
                    UiHelper.setTextOrEmpty(s1, signText);
                    memberInfo.setSignature(s1);
                    edited = true;
                }
                break;

            case 103:
                if (j == RESULT_OK) {
                    String s2 = intent.getStringExtra("key_value");
                    // A null or non-numeric result leaves k at 0, since parseInt throws for both,
                    // and 0 shows the default label.
                    int k = 0;
                    try {
                        k = Integer.parseInt(s2);
                    } catch (Exception exception1) {
                    }
                    UiHelper.setTextOrEmpty(genderToText(k), sexText);
                    memberInfo.setSex(k);
                    edited = true;
                }
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // The URIs and memberInfo are optional, and onCreate checks for each before reading it.
        if (picUri != null) {
            bundle.putString("toUri", picUri.toString());
        }
        if (tempPicUri != null) {
            bundle.putString("tempUri", tempPicUri.toString());
        }
        // edited is always written, so a recreated page still prompts before leaving.
        bundle.putBoolean("edited", edited);
        if (memberInfo != null) {
            bundle.putSerializable("memberInfo", memberInfo);
        }
    }

    /**
     * Does nothing for a null activity; the caller gets RESULT_OK only from
     * PersonalInfoSaveSuccessListener after a successful save.
     */
    public static void startPersonalInfo(Activity activity, int requestCode) {
        if (activity != null) {
            activity.startActivityForResult(new Intent(activity, com.melnevik.gpoint.ui.member.personal.PersonalInfoActivity.class), requestCode);
            UiHelper.overrideTransition(activity, 4);
        }
    }
}
