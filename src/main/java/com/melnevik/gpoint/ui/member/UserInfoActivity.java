/*
 * Profile screen for another user, identified by the userId intent extra. onCreate binds views and
 * listeners and creates two MyPublishFragment pages, 0 and 1, for that user. It then sends two
 * requests back to back: the profile, shown through the view switcher, and the follow status,
 * which keeps the follow button disabled with a pending label until answered. Follow, unfollow and
 * chat each show a loading dialog and hand the result to a callback class that receives this
 * activity. A cursor image slides between the two tab labels through moveIndicator.
 */
package com.melnevik.gpoint.ui.member;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.AppBootstrap;
import com.melnevik.gpoint.model.AppState;
import com.melnevik.gpoint.model.entity.UserInfo;
import com.melnevik.gpoint.ui.BaseFragmentActivity;
import com.melnevik.gpoint.ui.im.ChatLoginHelper;
import com.melnevik.gpoint.ui.movement.DragLayoutHolder;
import com.melnevik.gpoint.ui.movement.MyPublishFragment;
import com.melnevik.gpoint.ui.widget.LoadingDialog;
import com.melnevik.gpoint.ui.widget.ViewMulSwitcher;
import com.melnevik.gpoint.util.ImageOptions;
import com.melnevik.gpoint.util.NumberFormatter;
import com.melnevik.gpoint.util.UiHelper;

import com.nineoldandroids.animation.ObjectAnimator;

import github.chenupt.dragtoplayout.DragTopLayout;

import java.util.ArrayList;

public class UserInfoActivity extends BaseFragmentActivity
        implements DragLayoutHolder{
    UserInfo userInfo;
    LoadingDialog loadingDialog;
    ImageView cursorImage;
    ImageView headerImage;
    ImageView sexImage;
    TextView joinNumText;
    TextView scoreText;
    TextView userNameText;
    TextView signText;

    ViewGroup levelLayout;
    ViewMulSwitcher viewSwitcher;
    TextView attentionText;
    /**
     * True when the viewed user is followed; updateFollowButton turns it into the button label.
     */
    boolean attentionFlag = false;
    DragTopLayout dragTopLayout;
    /**
     * Tab label currently selected; null until the first moveIndicator call that changes the
     * selection.
     */
    View selectedTab;
    private TextView imText;
    TextView goingText;
    private TextView endText;

    private View backButton;
    private View reviewScoreLayout;
    private ViewGroup publishAllLayout;
    String userId;
    DisplayImageOptions imageOptions;
    /**
     * Last started slide, kept so the next tab change can cancel it.
     */
    ObjectAnimator cursorAnimator;

    /**
     * Returns true only when the tab was not already selected. The first change has no previous
     * tab, so the cursor is resized but not animated. Later changes slide translationX from the
     * old tab's left edge to the new one's over 300 ms; for tabs whose left edges are 0 and 360,
     * the cursor moves from 0 to 360.
     */
    boolean moveIndicator(View tab) {
        boolean changed = false;
        if (!tab.isSelected()) {
            cursorImage.getLayoutParams().width = tab.getWidth();
            if (cursorAnimator != null) {
                // Cancelling first stops an unfinished slide before the new one starts from the
                // old tab's position.
                cursorAnimator.cancel();
            }
            if (selectedTab != null) {
                selectedTab.setSelected(false);
                // slide the cursor from the previous tab to the new one
                cursorAnimator = ObjectAnimator.ofFloat(cursorImage, "translationX",
                        new float[]{selectedTab.getLeft(), tab.getLeft()}).setDuration(300L);
                cursorAnimator.start();
            }
            tab.setSelected(true);
            selectedTab = tab;
            changed = true;
        }
        return changed;
    }

    /**
     * The dialog is shown before the chat login check; StartChatCallback receives this activity to
     * carry the flow on.
     */
    void startChat() {
        loadingDialog = LoadingDialog.show(this);
        ChatLoginHelper.ensureLoggedIn(this, new StartChatCallback(this));
    }

    /**
     * A logged-in user gets a loading dialog and an addAttention request for userId. Otherwise a
     * please-log-in toast is shown and LoginActivity is opened with -1.
     */
    void follow() {
        if (AppState.getInstance().isLoggedIn()) {
            loadingDialog = LoadingDialog.show(this);
            AppBootstrap.getInstance().getDataStore().addAttention(
                    userId,
                    new FollowCallback(this),
                    "UserInfoActivity");
        } else {
            getApplicationContext();
            UiHelper.showToast("请先登录");
            LoginActivity.start(this, -1);
        }
    }

    /**
     * Same as follow but sends cancelAttention, with the same login check and fallback.
     */
    void unfollow() {
        if (AppState.getInstance().isLoggedIn()) {
            loadingDialog = LoadingDialog.show(this);
            AppBootstrap.getInstance().getDataStore().cancelAttention(
                    userId,
                    new UnfollowCallback(this),
                    "UserInfoActivity");
        } else {
            getApplicationContext();
            UiHelper.showToast("请先登录");
            LoginActivity.start(this, -1);
        }
    }

    /**
     * Re-enables the button that queryAttentionStatus disabled and labels it as followed or as
     * follow, depending on attentionFlag.
     */
    void updateFollowButton() {
        attentionText.setEnabled(true);
        if (attentionFlag) {
            attentionText.setText("已关注");
        } else {
            attentionText.setText("加关注");
        }
    }

    void showUserInfo() {
        int levelIcon = R.drawable.pic_level_1;
        int iconCount = 5;
        ImageLoader.getInstance().displayImage(userInfo.getAvatarImg(), headerImage, imageOptions);
        UiHelper.setTextOrEmpty(userInfo.getNickname(), userNameText);
        // Any sex value other than 1, including 0, gets the girl icon.
        if (userInfo.getSex() == 1) {
            sexImage.setImageResource(R.drawable.pic_mine_boy);
        } else {
            sexImage.setImageResource(R.drawable.pic_mine_girl);
        }
        String signature = userInfo.getSignature();
        // TextUtils.isEmpty covers both null and empty, so either shows the player_no_sign string.
        UiHelper.setTextOrEmpty(TextUtils.isEmpty(signature)
                ? getResources().getString(R.string.player_no_sign) : signature, signText);
        // every five levels move to the next icon tier, capped at the fourth tier
        int levelTier = userInfo.getgLevel() / 5;
        // For example, level 7 gives tier 1 with remainder 2, so two level_2 icons are shown.
        int levelRest = userInfo.getgLevel() % 5;
        // An exact multiple of five stays in the lower tier with five icons: level 10 becomes tier
        // 1 with five icons instead of tier 2 with none. Level 0 is not adjusted and shows no
        // icons.
        if (levelRest == 0 && levelTier > 0) {
            levelTier--;
            levelRest = 5;
        }
        // Past tier 3, the icon count stays at its initial 5: level 23 shows five level_4 icons,
        // while level 18 (tier 3, remainder 3) shows three.
        if (levelTier > 3) {
            levelTier = 3;
        } else {
            iconCount = levelRest;
        }
        // Tier 0 keeps the level_1 drawable; tiers 2 and 3 both use level_4.
        switch (levelTier) {
            case 1:
                levelIcon = R.drawable.pic_level_2;
                break;
            case 2:
                levelIcon = R.drawable.pic_level_4;
                break;
            case 3:
                levelIcon = R.drawable.pic_level_4;
                break;
            default:
                break;
        }
        // Every child is cast to ImageView; those at or beyond iconCount are set to GONE, so the
        // child count caps how many icons can show.
        for (int index = 0; index < levelLayout.getChildCount(); index++) {
            ImageView child = (ImageView) levelLayout.getChildAt(index);
            if (index < iconCount) {
                child.setImageResource(levelIcon);
                child.setVisibility(View.VISIBLE);
            } else {
                child.setVisibility(View.GONE);
            }
        }
        // Concatenating with an empty string turns the numeric join count into text.
        joinNumText.setText("" + userInfo.getTotalJoinNum());
        scoreText.setText(NumberFormatter.formatNumber(userInfo.getAvgGrade(), "0.#"));
        // Defers further work to LayoutReadyListener until a layout pass has run, when view widths
        // such as the one moveIndicator reads are known.
        goingText.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra leaves userId null, and that value is passed as is to both fragments and
        // every request.
        userId = getIntent().getStringExtra("userId");
        imageOptions = ImageOptions.getHeaderImageOptions();
        setContentView(R.layout.activity_user_info);
        backButton = findViewById(R.id.layout_back_btn);
        backButton.setOnClickListener(new UserInfoBackListener(this));
        dragTopLayout = (DragTopLayout) findViewById(R.id.dragTopLayout);
        viewSwitcher = (ViewMulSwitcher) findViewById(R.id.viewMulSwitcher);
        headerImage = (ImageView) findViewById(R.id.iv_header);
        sexImage = (ImageView)findViewById(R.id.iv_sex);
        joinNumText = (TextView) findViewById(R.id.txt_num_join_me);
        scoreText = (TextView) findViewById(R.id.txt_score);
        userNameText = (TextView) findViewById(R.id.txt_user_name);
        signText = (TextView) findViewById(R.id.txt_sign);
        imText = (TextView) findViewById(R.id.txt_im);
        attentionText = (TextView) findViewById(R.id.txt_attention);
        levelLayout = (ViewGroup) findViewById(R.id.layout_level);
        publishAllLayout = (ViewGroup) findViewById(R.id.layout_publish_all);
        reviewScoreLayout = findViewById(R.id.layout_review_score);
        cursorImage = (ImageView) findViewById(R.id.iv_cursor);
        goingText = (TextView) findViewById(R.id.txt_going);
        endText = (TextView) findViewById(R.id.txt_end);

        viewSwitcher.setRetryListener(new ActionClickListener(this));
        imText.setOnClickListener(new PrivateLetterClickListener(this));
        attentionText.setOnClickListener(new FollowClickListener(this));
        reviewScoreLayout.setOnClickListener(new ReviewClickListener(this));
        goingText.setOnClickListener(new SelectFirstTabListener(this));
        endText.setOnClickListener(new SelectSecondTabListener(this));
        hideAllFragments();
        // The fragments field comes from BaseFragmentActivity; both pages are created here but not
        // added or shown in this method.
        fragments = new ArrayList<>();
        fragments.add(MyPublishFragment.newInstance(0, userId));
        fragments.add(MyPublishFragment.newInstance(1, userId));

        queryAttentionStatus();
    }

    /**
     * Shows the loading view and requests the profile. It then labels the follow button as
     * querying and disables it before the follow-status check; updateFollowButton re-enables it.
     * Both requests use this class name as their tag.
     */
    final void queryAttentionStatus() {
        viewSwitcher.showLoading();
        AppBootstrap.getInstance().getDataStore().getUserInfo(
                userId,
                new UserInfoCallback(this), "UserInfoActivity");
        attentionText.setText("关注状态查询中");
        attentionText.setEnabled(false);
        AppBootstrap.getInstance().getDataStore().checkAttention(
                userId,
                new AttentionCheckCallback(this),
                "UserInfoActivity");
    }

    @Override
    public void finish() {
        super.finish();
        // Applies transition type 1 after finishing; both start methods apply type 2.
        UiHelper.overrideTransition(this, 1);
    }

    /**
     * A null activity does nothing; request code 0 is used, so the caller's onActivityResult
     * receives 0.
     */
    public static void startForResult(Activity activity, String userId) {
        if (activity != null) {
            Intent intent = new Intent(activity, UserInfoActivity.class);
            intent.putExtra("userId", userId);
            activity.startActivityForResult(intent, 0);
            UiHelper.overrideTransition(activity, 2);
        }
    }

    public static void start(Context context, String userId) {
        if (context != null) {
            Intent intent = new Intent(context, UserInfoActivity.class);
            intent.putExtra("userId", userId);
            // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK; a
            // null context does nothing at all.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            UiHelper.overrideTransition(context, 2);
        }
    }

    /**
     * Exposes the drag layout for DragLayoutHolder; it stays null until onCreate binds it.
     */
    @Override
    public final DragTopLayout getDragTopLayout() {
        return dragTopLayout;
    }
}
