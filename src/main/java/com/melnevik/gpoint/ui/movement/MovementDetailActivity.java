/*
 * Shows the detail page of one movement whose id comes from the "ID" extra. onCreate binds the
 * views, attaches the listeners and calls loadMovement. The static helpers, such as showMovement,
 * loadFavoriteStatus and bookMovement, take the activity as a parameter and fill or act on its
 * package-private fields, so they need movement to be loaded first. Booking depends on the sku
 * data: hasSkuChoices decides between opening SkuTimeDialogFragment and calling loadSkuDetails
 * directly. The static fields activeInstances, transitionPending, sharedTransitionView and
 * transitionImageHeight are shared by every instance and decide whether opening and closing take
 * the shared-image path.
 */
package com.melnevik.gpoint.ui.movement;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.AppBootstrap;
import com.melnevik.gpoint.model.AppState;
import com.melnevik.gpoint.model.entity.Movement;
import com.melnevik.gpoint.model.entity.SkuDetailEntityWrapper;
import com.melnevik.gpoint.model.entity.UserInfo;
import com.melnevik.gpoint.ui.BaseFragmentActivity;
import com.melnevik.gpoint.ui.member.LoginActivity;
import com.melnevik.gpoint.ui.widget.ListViewInsideScrollView;
import com.melnevik.gpoint.ui.widget.LoadingDialog;
import com.melnevik.gpoint.ui.widget.ObservableScrollView;
import com.melnevik.gpoint.ui.widget.ProgressWebView;
import com.melnevik.gpoint.ui.widget.ScrollViewContainer;
import com.melnevik.gpoint.ui.widget.PopupMenuHelper;
import com.melnevik.gpoint.ui.widget.ViewMulSwitcher;
import com.melnevik.gpoint.util.DateFormatUtils;
import com.melnevik.gpoint.util.DensityUtil;
import com.melnevik.gpoint.util.ImageOptions;
import com.melnevik.gpoint.util.NumberFormatter;
import com.melnevik.gpoint.util.UiHelper;
import com.melnevik.gpoint.util.ViewAnimations;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Most view and state fields are package-private so that the static helpers, which receive an
 * instance as a parameter, can read and set them.
 */
public class MovementDetailActivity extends BaseFragmentActivity {
	/**
	 * 请求的活动ID
	 */
	String movementId;

	/**
	 * 当前访问的活动（可能还未加载到）
	 */
	Movement movement;
	
	/**
	 * 时间轴：当前选中的sku
	 */
	SkuDetailEntityWrapper.SkuExt selectedSku;
	
	/**
	 * 标记是否有选中过时间轴
	 */
	boolean skuSelectedFlag = false;

	/**
	 * 时间轴：要处理的回调函数
	 */
	hirondelle.date4j.DateTime selectedSkuTimeCallback;
	
	/**
	 * 首次加载时间轴
	 */
	private boolean firstSkuTimeLoad = true;

	/**
	 * 收藏
	 */
	boolean liked;

	/**
	 * 场景转换时使用
	 */
	static View sharedTransitionView = null;

	/**
	 * 传进来的图片url，为null则不使用场景转换
	 */
	String picUrl;

	/**
	 * Built in onCreate with RGB_565, exact scaling, a waiting placeholder for empty or failed
	 * URLs, memory caching and a reset before each load. It is used for both the poster and the
	 * transition image.
	 */
	DisplayImageOptions imageOptions;

	/**
	 * The popup is anchored at shareIcon, and ShareOptionsListener handles the chosen entry.
	 */
	static void showSharePopup(MovementDetailActivity activity) {
		new PopupMenuHelper(activity, activity.shareIcon,
				new ShareOptionsListener(activity)).show();
	}

	/**
	 * Needs a loaded movement. With at least one sku time there are two paths: if nothing is
	 * selected yet and hasSkuChoices is true, the user picks in a dialog; otherwise the sku
	 * details are requested at once. With a null or empty list only a toast is shown.
	 */
	static void bookMovement(MovementDetailActivity activity) {
		if (activity.movement.getActivitySkuDetails() != null
				&& activity.movement.getActivitySkuDetails().size() != 0) {
			// When a sku is already selected, or the data offers a single choice, no dialog is
			// shown and control falls through to loadSkuDetails.
			if (activity.selectedSku == null && activity.hasSkuChoices()) {
				SkuTimeDialogFragment dialog = new SkuTimeDialogFragment(
						activity.movement.getActivitySkuDetails(),
						activity.selectedSkuTimeCallback, activity.selectedSku);
				dialog.show(activity.getSupportFragmentManager(),
						"selectedSkuTimeDialog");
				// The dialog's result goes to SkuChangeListener.
				dialog.setListener(new SkuChangeListener(activity));
			} else {
				activity.loadSkuDetails();
			}
		} else {
			activity.getApplicationContext();
			UiHelper.showToast("没有可参加的活动场次");
		}
	}

	/**
	 * Clears the static flag set by startWithTransition and always returns false.
	 */
	static boolean clearTransitionPending() {
		transitionPending = false;
		return false;
	}

	/**
	 * Records that a sku time was chosen at least once and always returns true.
	 */
	static boolean markSkuSelected(MovementDetailActivity activity) {
		activity.skuSelectedFlag = true;
		return true;
	}

	/**
	 * When logged in, the favorite status is requested and the icon's visibility is left to the
	 * callbacks. When logged out, no request is made and the icon, which onCreate hid, is shown at
	 * once.
	 */
	static void loadFavoriteStatus(MovementDetailActivity activity) {
		if (AppState.getInstance().isLoggedIn()) {
			AppBootstrap
					.getInstance()
					.getMemberApi()
					.getFavoriteStatus(activity.movementId,
							new EnabledStatusCallback(activity),
							new EmptyErrorCallback(activity), activity);
		} else {
			activity.attentionIcon.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Fills every section from movement, so movement must be non-null. A section whose data is
	 * null or empty is hidden rather than left blank.
	 */
	static void showMovement(MovementDetailActivity activity) {
		activity.operationText.setVisibility(View.VISIBLE);
		// Only buyStatus 1 enables the booking button. Any other value disables it and shows the
		// movement's status message instead.
		if (activity.movement.getBuyStatus() == 1) {
			activity.operationText.setEnabled(true);
			activity.operationText.setText("立即购票");
		} else {
			activity.operationText.setEnabled(false);
			UiHelper.setTextOrEmpty(activity.movement.getStatusMsg(),
					activity.operationText);
		}
		UiHelper.setTextOrEmpty(activity.movement.getPriceRange(),
				activity.priceText);
		// When the page was opened with a picUrl, the poster reuses that same URL, so it matches
		// picAnimView. Otherwise the movement's own full poster URL is used.
		if (activity.picUrl != null) {
			ImageLoader.getInstance().displayImage(activity.picUrl, activity.posterImage,
					activity.imageOptions);
		} else {
			ImageLoader.getInstance().displayImage(activity.movement.getPosterUrlFull(),
					activity.posterImage, activity.imageOptions);
		}
		UiHelper.setTextOrEmpty(activity.movement.getName(), activity.titleText);
		// An empty subtitle hides its view instead of leaving a blank line.
		if (TextUtils.isEmpty(activity.movement.getTitle())) {
			activity.secondTitleText.setVisibility(View.GONE);
		} else {
			activity.secondTitleText.setVisibility(View.VISIBLE);
			activity.secondTitleText.setText(activity.movement.getTitle());
		}
		if (TextUtils.isEmpty(activity.movement.getInclusion())) {
			activity.priceDetailText.setVisibility(View.GONE);
		} else {
			activity.priceDetailText.setVisibility(View.VISIBLE);
			UiHelper.setTextOrEmpty(activity.movement.getInclusion(),
					activity.priceDetailText);
		}
		// Without player info the whole player block is hidden and none of its fields are touched.
		if (activity.movement.getPlayerInfo() != null) {
			activity.playerLayout.setVisibility(View.VISIBLE);
			UserInfo playerInfo = activity.movement.getPlayerInfo();
			ImageLoader.getInstance().displayImage(playerInfo.getAvatarImg(), activity.headerIcon,
					ImageOptions.getHeaderImageOptions());
			// Every sex value other than 1 gets the girl icon.
			if (playerInfo.getSex() == 1) {
				activity.sexIcon.setImageResource(R.drawable.pic_mine_boy);
			} else {
				activity.sexIcon.setImageResource(R.drawable.pic_mine_girl);
			}
			String signature = playerInfo.getSignature();
			// An empty or null signature falls back to the player_no_sign string.
			UiHelper.setTextOrEmpty(TextUtils.isEmpty(signature)
					? activity.getResources().getString(R.string.player_no_sign)
					: signature, activity.signText);
			UiHelper.setTextOrEmpty(playerInfo.getNickname(),
					activity.playerNameText);
			UiHelper.setTextOrEmpty("" + playerInfo.getTotalJoinNum(),
					activity.joinNumText);
			UiHelper.setTextOrEmpty(
					NumberFormatter.formatNumber(playerInfo.getAvgGrade(), "0.#"),
					activity.scoreText);
			activity.reviewPlayerNumText.setText(""
					+ activity.movement.getAppraiseTotalSize());

			// 等级：每档5个图标，最多显示到第4档
			int levelGroup = playerInfo.getgLevel() / 5;
			int levelCount = playerInfo.getgLevel() % 5;
			// A multiple of 5 is shown as a full row of the lower tier, not as an empty row. For
			// example, gLevel 10 gives group 2 and count 0, which becomes group 1 with 5 icons of
			// pic_level_2. gLevel 7 gives group 1 with 2 icons. gLevel 0 stays at group 0 with no
			// icon shown.
			if (levelCount == 0 && levelGroup > 0) {
				levelGroup--;
				levelCount = 5;
			}
			// Levels beyond the top tier are capped: gLevel 23 gives group 4 and count 3, which is
			// shown as 5 icons of pic_level_4.
			if (levelGroup > 3) {
				levelCount = 5;
				levelGroup = 3;
			}
			int levelDrawable;
			switch (levelGroup) {
			case 0:
				levelDrawable = R.drawable.pic_level_1;
				break;
			case 1:
				levelDrawable = R.drawable.pic_level_2;
				break;
			case 2:
				levelDrawable = R.drawable.pic_level_3;
				break;
			case 3:
				levelDrawable = R.drawable.pic_level_4;
				break;
			// Reached only for a negative group, which means gLevel -5 or below. There the count
			// is zero or negative, so no icon is visible.
			default:
				levelDrawable = R.drawable.pic_level_1;
				break;
			}
			// Every child of levelContainer must be an ImageView. Children at or past levelCount
			// are set to GONE so they take no space.
			for (int i = 0; i < activity.levelContainer.getChildCount(); i++) {
				ImageView levelView = (ImageView) activity.levelContainer
						.getChildAt(i);
				if (i < levelCount) {
					levelView.setImageResource(levelDrawable);
					levelView.setVisibility(View.VISIBLE);
				} else {
					levelView.setVisibility(View.GONE);
				}
			}
		} else {
			activity.playerLayout.setVisibility(View.GONE);
		}
		// The sku section is rebuilt here, so it reflects the current selectedSku.
		activity.refreshSkuList();
		UiHelper.setTextOrEmpty(activity.movement.getLandmark(),
				activity.locationText);
		UiHelper.setTextOrEmpty(activity.movement.getLocation(),
				activity.locationDetailText);
		UiHelper.setTextOrEmpty(activity.movement.getShortDesc(),
				activity.introductionText);
		// Only the first appraise is shown, as a preview.
		if (activity.movement.getAppraises() != null
				&& activity.movement.getAppraises().size() > 0) {
			activity.showAppraise(activity.movement.getAppraises().get(0));
			activity.reviewAllLayout.setVisibility(View.VISIBLE);
		} else {
			activity.reviewAllLayout.setVisibility(View.GONE);
		}
		if (activity.movement.getFeeContainImgList() != null
				&& activity.movement.getFeeContainImgList().size() > 0) {
			activity.feeIncludeContainer.setVisibility(View.VISIBLE);
			// The container is cleared first, so repeated calls do not append duplicate images.
			activity.feeIncludeContainer.removeAllViews();
			for (int i = 0; i < activity.movement.getFeeContainImgList().size(); i++) {
				String imageUrl = activity.movement.getFeeContainImgList().get(i);
				View itemView = View.inflate(activity,
						R.layout.view_fee_include_item, null);
				ImageView feeImage = (ImageView) itemView
						.findViewById(R.id.iv_fee_include);
				feeImage.setOnClickListener(new FeeImageClickListener(activity));
				// The params are read after addView, because an item inflated with a null parent
				// gets its params only when added. The cast requires feeIncludeContainer to be a
				// LinearLayout.
				activity.feeIncludeContainer.addView(itemView);
				LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemView
						.getLayoutParams();
				// 首尾以外的图片平分剩余宽度
				if (i != 0
						&& i != activity.movement.getFeeContainImgList().size() - 1) {
					// With three images only the middle one gets weight 1. With one or two images
					// none is weighted.
					layoutParams.weight = 1.0F;
				}
				ImageLoader.getInstance().displayImage(imageUrl, feeImage, ImageOptions.getFeeImageOptions());
			}
		} else {
			activity.feeIncludeContainer.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_movement_detail);

		// transitionImageHeight is static, so it is computed once and reused by later instances.
		// For example, a width of 1080 with dpToPx returning 42 gives (int)(1038 ×
		// 0.5892255892255892) = 611.
		if (transitionImageHeight == 0) {
			transitionImageHeight = (int) ((AppState.getInstance()
					.getScreenWidth() - DensityUtil.dpToPx(this,
					14.0F)) * 0.5892255892255892);
		}

		Intent intent = getIntent();
		// loadMovement needs ID. Only startWithTransition puts picUrl, so picUrl is null after a
		// plain start.
		movementId = intent.getStringExtra("ID");
		picUrl = intent.getStringExtra("picUrl");

		imageOptions = new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY)
				.showImageForEmptyUri(R.drawable.pic_load_image_waiting)
				.showImageOnFail(R.drawable.pic_load_image_waiting).cacheInMemory(true).resetViewBeforeLoading(true).build();

		rootView = findViewById(R.id.root);

		viewSwitcher = (ViewMulSwitcher) findViewById(R.id.viewMulSwitcher);
		shareIcon = (ImageView) findViewById(R.id.iv_share);
		attentionIcon = (ImageView) findViewById(R.id.iv_attention);
		headerIcon = (ImageView) findViewById(R.id.iv_header);
		sexIcon = (ImageView) findViewById(R.id.iv_sex);
		backIcon = (ImageView) findViewById(R.id.iv_back_btn);
		skuIcon = (ImageView) findViewById(R.id.iv_icon_sku);
		mapIcon = (ImageView) findViewById(R.id.iv_icon_map);
		detailIcon = (ImageView) findViewById(R.id.iv_icon_detail);
		reviewIcon = (ImageView) findViewById(R.id.iv_icon_review);
		imIcon = (ImageView) findViewById(R.id.iv_icon_im);
		reviewUserHeaderIcon = (ImageView) findViewById(R.id.iv_review_user_header);
		picAnimView = (ImageView) findViewById(R.id.iv_pic_anim);

		titleText = (TextView) findViewById(R.id.txt_title);
		priceText = (TextView) findViewById(R.id.txt_price);
		priceDetailText = (TextView) findViewById(R.id.txt_price_detail);
		playerNameText = (TextView) findViewById(R.id.txt_player_name);
		signText = (TextView) findViewById(R.id.txt_sign);
		joinNumText = (TextView) findViewById(R.id.txt_num_join_me);
		scoreText = (TextView) findViewById(R.id.txt_score);
		locationText = (TextView) findViewById(R.id.txt_location);
		locationDetailText = (TextView) findViewById(R.id.txt_location_detail);
		operationText = (TextView) findViewById(R.id.txt_operation);
		reviewPlayerNumText = (TextView) findViewById(R.id.txt_review_player_num);
		secondTitleText = (TextView) findViewById(R.id.txt_second_title);
		introductionText = (TextView) findViewById(R.id.txt_introduction);
		joinTypeNameText = (TextView) findViewById(R.id.txt_join_type_name);
		reviewUserContentText = (TextView) findViewById(R.id.txt_review_user_content);
		reviewUserNameText = (TextView) findViewById(R.id.txt_review_user_name);
		reviewUserTimeText = (TextView) findViewById(R.id.txt_review_user_time);

		headerLayout = findViewById(R.id.layout_header);
		priceLayout = findViewById(R.id.layout_price);
		playerLayout = findViewById(R.id.layout_player);
		reviewAllLayout = findViewById(R.id.layout_review_all);
		titleLayout = findViewById(R.id.layout_title);
		scoreLayout = findViewById(R.id.layout_score);
		skuTimeLayout = findViewById(R.id.layout_sku_time);
		playerReviewLayout = findViewById(R.id.layout_player_review);
		playerNameLayout = findViewById(R.id.layout_player_name);
		levelContainer = (ViewGroup) findViewById(R.id.layout_level);

		scrollViewContainer = (ScrollViewContainer) findViewById(R.id.scrollViewContainer);
		observableScrollView = (ObservableScrollView) findViewById(R.id.scrollview);
		posterImage = (ImageView) findViewById(R.id.iv_pic);
		skuTimeListView = (ListViewInsideScrollView) findViewById(R.id.listview_skuTime);

		progressWebView = (ProgressWebView) findViewById(R.id.progressWebView);
		descriptionWebView = progressWebView.getWebView();

		feeIncludeContainer = (ViewGroup) findViewById(R.id.layout_fee_include);
		reviewLevelContainer = (ViewGroup) findViewById(R.id.layout_review_level);
		movementHeaderLayout = (MovementHeaderLayout) findViewById(R.id.movementHeaderLayout);

		backIcon.setOnClickListener(new ReloadClickListener(this));
		viewSwitcher.setRetryListener(new BottomBarClickListener(this));
		observableScrollView.setTargetView(posterImage);

		// Resets the page to its empty state before loading: the price is cleared, and the share
		// and favorite icons are hidden but still take space.
		viewSwitcher.reset();
		priceText.setText("");
		shareIcon.setVisibility(View.INVISIBLE);
		attentionIcon.setVisibility(View.INVISIBLE);

		// The poster and the transition image share the computed height. With a transition, the
		// loading and error views get that height as their top margin, so they sit below the image
		// instead of covering it.
		int height = transitionImageHeight;
		posterImage.getLayoutParams().height = height;
		if (picUrl != null) {
			picAnimView.setVisibility(View.VISIBLE);
			picAnimView.getLayoutParams().height = height;
			ImageLoader.getInstance().displayImage(picUrl, picAnimView, imageOptions);

			((ViewGroup.MarginLayoutParams) viewSwitcher.getLoadingView().getLayoutParams()).topMargin = height;
			((ViewGroup.MarginLayoutParams) viewSwitcher.getErrorView().getLayoutParams()).topMargin = height;
		} else {
			picAnimView.setVisibility(View.GONE);
		}

		shareIcon.setOnClickListener(new ShareClickListener(this));
		attentionIcon.setOnClickListener(new CollectClickListener(this));
		// The booking button stays GONE until showMovement makes it visible.
		operationText.setVisibility(View.GONE);
		operationText.setOnClickListener(new BookingClickListener(this));
		reviewIcon.setOnClickListener(new CommentClickListener(this));

		headerIcon.setOnClickListener(new PlayerClickListener(this));
		playerNameLayout.setOnClickListener(new PlayerHomeClickListener(this));
		imIcon.setOnClickListener(new PrivateLetterClickListener(this));
		scrollViewContainer.setScrollListener(new IntroWebListener(this));
		scoreLayout.setOnClickListener(new ReviewPlayerClickListener(this));
		playerReviewLayout
				.setOnClickListener(new PlayerReviewClickListener(this));
		skuIcon.setOnClickListener(new SkuTimeClickListener(this));
		skuTimeListView.disableScroll();
		mapIcon.setOnClickListener(new MapClickListener(this));
		detailIcon.setOnClickListener(new ActionClickListener(this));
		// The header's listener is assigned directly to its package-private field.
		movementHeaderLayout.listener = new ActionCallback(this);

		loadMovement();
		// These hooks are registered only when both a picUrl extra and a static shared view exist,
		// which is the case after startWithTransition.
		if (picUrl != null && sharedTransitionView != null) {
			com.c.a.b.c_2.a(new DetailAnimListener(this));
			com.c.a.b.c_2.a(new TransitionListener(this));
			com.c.a.b.c_2.a(this);
		}
		// Counted once setup is done. onDestroy decrements the count, and startWithTransition and
		// exitPage read it.
		activeInstances++;
	}

	/**
	 * Zero until the first onCreate computes it.
	 */
	static int transitionImageHeight;

	TextView priceText, priceDetailText, titleText, playerNameText,
			signText, joinNumText, scoreText, locationText,
			locationDetailText, operationText, reviewPlayerNumText,
			secondTitleText, introductionText;
	private TextView joinTypeNameText, reviewUserContentText,
			reviewUserNameText, reviewUserTimeText;
	private View headerLayout, priceLayout, titleLayout, scoreLayout,
			skuTimeLayout, playerReviewLayout, playerNameLayout;
	View playerLayout, reviewAllLayout;
	ViewGroup levelContainer;
	ViewGroup feeIncludeContainer;
	private ListViewInsideScrollView skuTimeListView;
	private ViewGroup reviewLevelContainer;
	private ImageView backIcon, skuIcon, mapIcon, detailIcon, reviewIcon,
			imIcon, reviewUserHeaderIcon;
	ImageView shareIcon, sexIcon, attentionIcon;

	/**
	 * 场景转换动画使用的图片，与posterImage同高
	 */
	ImageView picAnimView;
	ImageView headerIcon;
	View rootView;
	private ObservableScrollView observableScrollView;
	ImageView posterImage;
	ProgressWebView progressWebView;
	WebView descriptionWebView;
	ScrollViewContainer scrollViewContainer;
	ViewMulSwitcher viewSwitcher;
	private MovementHeaderLayout movementHeaderLayout;
	/**
	 * Number of instances that have been created and not yet destroyed.
	 */
	private static int activeInstances = 0;
	/**
	 * Set in startWithTransition and cleared by clearTransitionPending.
	 */
	static boolean transitionPending = false;

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
	}

	/**
	 * True when the user has to pick: either there is more than one sku time, or there is a single
	 * sku time holding more than one sku. One time with 3 skus gives true. One time with one sku,
	 * or a null or empty list, gives false.
	 */
	final boolean hasSkuChoices() {
		if (this.movement.getActivitySkuDetails() != null
				&& this.movement.getActivitySkuDetails().size() > 1) {
			return true;
		} else if (this.movement.getActivitySkuDetails() != null
				&& this.movement.getActivitySkuDetails().size() == 1) {
			if (this.movement.getActivitySkuDetails().get(0).getSkus() != null
					&& this.movement.getActivitySkuDetails().get(0).getSkus()
							.size() > 1) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Set by both loadSkuDetails and joinMovement. Each call replaces the earlier reference.
	 */
	LoadingDialog loadingDialog;

	/**
	 * Shows a loading dialog, then requests the sku details for movementId. Results go to
	 * JoinResponseCallback and failures to ErrorToastCallback.
	 */
	final void loadSkuDetails() {
		loadingDialog = LoadingDialog.show(this);
		AppBootstrap
				.getInstance()
				.getMemberApi()
				.getSkuDetails("" + this.movementId,
						new JoinResponseCallback(this),
						new ErrorToastCallback(this));
	}

	/**
	 * Does nothing until movement has loaded. type is passed to the tracker together with the
	 * poster URL, a fixed message, the share URL and the name.
	 */
	public final void shareMovement(int type) {
		if (movement != null) {
			AppBootstrap
					.getInstance()
					.getTracker()
					.share(this, type, movement.getPosterUrlFull(),
							"我在“天生玩家”看到这活动，很不错！赶快过来看看！",
							movement.getShareUrl(), movement.getName());
		}
	}

	/**
	 * The switcher shows its loading state before the request starts. The result goes to
	 * DetailResponseCallback and failures to LoadErrorCallback.
	 */
	public final void loadMovement() {
		viewSwitcher.showLoading();
		AppBootstrap
				.getInstance()
				.getMovementApi()
				.getMovementDetail(this.movementId, new DetailResponseCallback(this),
						new LoadErrorCallback(this), this);
	}

	/**
	 * 显示评价
	 */
	private void showAppraise(Movement.Appraise appraiseEntity) {
		UiHelper.setTextOrEmpty(appraiseEntity.getActivityComment(),
				reviewUserContentText);

		ImageLoader.getInstance().displayImage(appraiseEntity.getAvatarImg(),
				reviewUserHeaderIcon, ImageOptions.getHeaderImageOptions());

		UiHelper.setTextOrEmpty(appraiseEntity.getUserNickname(),
				reviewUserNameText);
		reviewUserTimeText.setText(DateFormatUtils
				.formatDateTimeNoSeconds(appraiseEntity.getCommentTime()));
		final int size = appraiseEntity.getGrade();

		// Children before the grade are selected and the rest are cleared. Grade 3 with five
		// children selects the first three, and a grade of 0 or less selects none.
		for (int i = 0; i < reviewLevelContainer.getChildCount(); i++) {
			final View view = reviewLevelContainer.getChildAt(i);

			if (i < size) {
				view.setSelected(true);
			} else {
				view.setSelected(false);
			}
		}
	}

	/**
	 * Needs a loaded movement. It shows the sku section when at least one sku time exists and
	 * hides it otherwise.
	 */
	final void refreshSkuList() {
		if (this.movement.getActivitySkuDetails() != null
				&& this.movement.getActivitySkuDetails().size() > 0) {
			// The first call shows the section directly, and later calls fade it in.
			if (firstSkuTimeLoad) {
				skuTimeLayout.setVisibility(View.VISIBLE);
				firstSkuTimeLoad = false;
			} else {
				ViewAnimations.fadeIn(skuTimeLayout, null);
			}

			if (TextUtils.isEmpty(movement.getJoinTypeStr())) {
				joinTypeNameText.setVisibility(View.GONE);
			} else {
				joinTypeNameText.setVisibility(View.VISIBLE);
				UiHelper.setTextOrEmpty(movement.getJoinTypeStr(),
						joinTypeNameText);
			}

			SkuDetailEntityWrapper.SkuTime skuData = movement
					.getActivitySkuDetails().get(0);
			if (selectedSku != null) {
				// Once a sku is selected, the list shows a new SkuTime holding only that sku.
				// Building a new object leaves the movement's own sku list untouched. Without a
				// selection, the first sku time is shown.
				skuData = new SkuDetailEntityWrapper.SkuTime();
				List<SkuDetailEntityWrapper.SkuExt> skus = new ArrayList<SkuDetailEntityWrapper.SkuExt>();
				skus.add(selectedSku);
				skuData.setSkus(skus);
			}

			skuTimeListView.setAdapter(new SkuTimeAdapter(this, skuData));
		} else {
			skuTimeLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Toggles the favorite by sending the inverse of liked, so liked must match the server state
	 * for the toggle to be correct. Logged-out users get a toast and LoginActivity with request
	 * code 1.
	 */
	public final void joinMovement() {
		if (AppState.getInstance().isLoggedIn()) {
			// The weak reference lets the holder point at this page without keeping it alive.
			AppBootstrap.getInstance().setCurrentActivity(
					new WeakReference<Activity>(this));

			loadingDialog = LoadingDialog.show(this);
			AppBootstrap
					.getInstance()
					.getMemberApi()
					.setFavorite(this.movementId, !this.liked,
							new FavoriteResponseCallback(this),
							new ErrorCallback(this), this);
		} else {
			getApplicationContext();
			UiHelper.showToast("请先登录");
			LoginActivity.start(this, 1);
		}
	}

	/**
	 * The icon follows liked.
	 */
	public final void refreshLikeIcon() {
		if (this.liked) {
			attentionIcon
					.setImageResource(R.drawable.pic_movement_like2_on);
		} else {
			attentionIcon.setImageResource(R.drawable.pic_movement_like2);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the increment at the end of onCreate.
		activeInstances--;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 2:
			if (resultCode == Activity.RESULT_OK) {
				AppState.getInstance();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Ignores an empty id or a null context. A non-Activity context has no task of its own to
	 * start into, so FLAG_ACTIVITY_NEW_TASK is added. Transition 2 is applied after the start.
	 */
	public static void start(Context context, String movementId) {
		if (!TextUtils.isEmpty(movementId) && context != null) {
			Intent intent = new Intent(context, MovementDetailActivity.class);
			intent.putExtra("ID", movementId);
			if (!(context instanceof Activity)) {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			context.startActivity(intent);
			UiHelper.overrideTransition(context, 2);
		}
	}

	/**
	 * When an instance is already alive, it falls back to start and drops the image and picUrl, so
	 * the shared-image path is used only while no instance exists. Otherwise it sets
	 * transitionPending, stores image in the static sharedTransitionView and pairs it with
	 * R.id.iv_pic_anim.
	 */
	public static void startWithTransition(Activity context,
			String movementId, View image, String picUrl) {
		if (activeInstances > 0) {
			start(context, movementId);
		} else {
			if (!TextUtils.isEmpty(movementId) && context != null) {
				transitionPending = true;
				com.c.a.b_2 options = com.c.a.b_2.a(context, Pair
						.create(image, Integer.valueOf(R.id.iv_pic_anim)));
				Intent intent = new Intent(context, MovementDetailActivity.class);
				intent.putExtra("ID", movementId);
				intent.putExtra("picUrl", picUrl);
				sharedTransitionView = image;
				com.c.a.a_2.a(context, intent, options.a());
			}
		}
	}

	@Override
	public void onBackPressed() {
		exitPage();
	}

	/**
	 * The transition exit is taken only when this instance has a picUrl, a shared view is still
	 * held and this is the only live instance. Every other case finishes the page with transition
	 * 1.
	 */
	final void exitPage() {
		if (picUrl != null && sharedTransitionView != null && activeInstances == 1) {
			com.c.a.b.c_2.b(this);
		} else {
			finish();
			UiHelper.overrideTransition(this, 1);
		}
	}
}
