/*
 * Builds the personal profile screen as a FrameLayout that stacks a profile tree and a login tree,
 * and keeps them matched to the login state held by AppState. The constructor inflates both trees,
 * looks up every widget, and wires click handlers that open other screens. It ends with refresh,
 * so the first display already matches the login state. refresh either shows the login form, or
 * shows a loading view and fetches user info, filling the widgets when the reply arrives.
 * updateMemberInfo paints the cached Member at once and then fetches in the background. Both share
 * the loading flag. release unregisters the login helper's SMS observer.
 */
package com.melnevik.gpoint.ui.home;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.AppBootstrap;
import com.melnevik.gpoint.model.AppState;
import com.melnevik.gpoint.model.entity.Member;
import com.melnevik.gpoint.model.entity.UserInfo;
import com.melnevik.gpoint.model.entity.UserInfoEntityWrapper;
import com.melnevik.gpoint.model.task.ResponseCallback;
import com.melnevik.gpoint.ui.member.InsuranceMenberManagerActivity;
import com.melnevik.gpoint.ui.member.InviteActivity;
import com.melnevik.gpoint.ui.member.LoginLayoutHelper;
import com.melnevik.gpoint.ui.member.SaleActivity;
import com.melnevik.gpoint.ui.member.personal.PersonalInfoActivity;
import com.melnevik.gpoint.ui.movement.MovementReviewPlayerListActivity;
import com.melnevik.gpoint.ui.movement.MyJoinListActivity;
import com.melnevik.gpoint.ui.movement.MyPublishListActivity;
import com.melnevik.gpoint.ui.setting.SettingActivity;
import com.melnevik.gpoint.ui.widget.ViewMulSwitcher;
import com.melnevik.gpoint.ui.widget.roundedview.RoundedDrawableBuilder;
import com.melnevik.gpoint.util.DensityUtil;
import com.melnevik.gpoint.util.NumberFormatter;
import com.melnevik.gpoint.util.UiHelper;
import com.umeng.analytics.MobclickAgent;

public final class MineLayoutHelper {

	/**
	 * Owns the login form shown in place of the profile when nobody is logged in; its root view
	 * becomes loginLayout.
	 */
	private LoginLayoutHelper loginView;
	
	/**
	 * Returned by getView. After each refresh exactly one of its two full-size children,
	 * mineLayout or loginLayout, is visible.
	 */
	ViewGroup rootLayout;
	ViewGroup mineLayout;
	ViewGroup loginLayout;
	
	/**
	 * Switches the profile details between loading, error and content states; its retry button
	 * calls refresh.
	 */
	ViewMulSwitcher viewSwitcher;
	Activity activity;
	
	private ImageView settingIcon;// 设置图标

    ImageView headerImage;// 头像
    ImageView sexImage;//性别
    TextView joinMeCountText;//参与数量
    TextView scoreText;//评分
    TextView attentionMeCountText;//关注我数量

    TextView userNameText;//姓名
    TextView signText;//个性签名
    TextView publishCountText;//发布数量
    TextView orderCountText;//订单数量
    TextView joinCountText;//参与数量
    private TextView saleText;//优惠券text
    TextView inviteText;//邀请好友

    ViewGroup levelLayout;//用户等级布局
    ViewGroup playerScoreLayout;//车手分数布局
    ViewGroup publishLayout;//发布布局
    private ViewGroup orderLayout;// 订单
    private ViewGroup joinLayout;
    private ViewGroup saleLayout;
    private ViewGroup inviteLayout;
    private ViewGroup memberManagerLayout;//车险成员管理
    
    com.nostra13.universalimageloader.core.DisplayImageOptions imageOptions;

    private ViewGroup headerLayout, nameAndSexLayout, scoreLayout;
    private ViewGroup settingLayout;// 设置

    /**
     * True while a user info request started by this class is in flight. updateMemberInfo returns
     * early while it is set, and both onSuccess and onError clear it.
     */
    boolean loading = false;

	@SuppressWarnings("deprecation")
	public MineLayoutHelper(Activity activity) {
		this.activity = activity;

		// Density scales the avatar decoration: a density of 3.0 gives a 6 px border and a 3 px
		// corner radius.
		double density = DensityUtil.getDensity(AppBootstrap.getInstance().getContext());
		// RGB_565 uses two bytes per pixel instead of four. The default header image covers both
		// an empty URI and a failed load. Results are cached in memory and on disk and drawn as a
		// white-bordered oval.
		imageOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY)
				.showImageForEmptyUri(R.drawable.pic_default_header)
				.showImageOnFail(R.drawable.pic_default_header)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.displayer(new RoundedDrawableBuilder()
						.oval()
						.borderWidth((float)(2*density))
						.cornerRadius((float)(1.0*density))
						.borderColor(Color.parseColor("#FFFFFF")))
				.build();
		
		// Both trees are added at full size to the same FrameLayout, so they overlap and only
		// their visibility decides which one shows.
		rootLayout = new FrameLayout(activity);
		mineLayout = (ViewGroup) View.inflate(activity, R.layout.fragment_mine, null);
		rootLayout.addView(mineLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		
		loginView = new LoginLayoutHelper(activity);
		loginLayout = (ViewGroup) loginView.getRootView();
		rootLayout.addView(loginLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				
		// Every lookup runs on rootLayout, so it searches both the profile and the login trees; if
		// an id occurs in both, findViewById returns the first match.
		viewSwitcher = (ViewMulSwitcher) rootLayout.findViewById(R.id.viewMulSwitcher);
		View view = View.inflate(activity, R.layout.view_mine, null);
		viewSwitcher.setContentView(view);
		// Retrying after a failed load just reruns refresh, which checks the login state again
		// before loading.
		viewSwitcher.setRetryListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
            	refresh();
            }
        });
		
		settingIcon=(ImageView)rootLayout.findViewById(R.id.iv_setting);
		headerImage = (ImageView) rootLayout.findViewById(R.id.iv_header);
        sexImage =  (ImageView) rootLayout.findViewById(R.id.iv_sex);
        joinMeCountText =  (TextView) rootLayout.findViewById(R.id.txt_num_join_me);
        scoreText = (TextView) rootLayout.findViewById(R.id.txt_score);
        attentionMeCountText = (TextView) rootLayout.findViewById(R.id.txt_num_attention_me);

        userNameText = (TextView) rootLayout.findViewById(R.id.txt_user_name);
        signText = (TextView) rootLayout.findViewById(R.id.txt_sign);
        publishCountText = (TextView) rootLayout.findViewById(R.id.txt_num_publish);
        orderCountText = (TextView) rootLayout.findViewById(R.id.txt_num_order);
        joinCountText = (TextView) rootLayout.findViewById(R.id.txt_num_join);
        saleText = (TextView) rootLayout.findViewById(R.id.txt_sale);
        inviteText = (TextView) rootLayout.findViewById(R.id.txt_invite);

        levelLayout = (ViewGroup) rootLayout.findViewById(R.id.layout_level);
        playerScoreLayout = (ViewGroup) rootLayout.findViewById(R.id.layout_player_score);
        publishLayout = (ViewGroup) rootLayout.findViewById(R.id.layout_publish);
        orderLayout = (ViewGroup) rootLayout.findViewById(R.id.layout_order);
        joinLayout = (ViewGroup) rootLayout.findViewById(R.id.layout_join);
        saleLayout = (ViewGroup) rootLayout.findViewById(R.id.layout_sale);
        inviteLayout = (ViewGroup) rootLayout.findViewById(R.id.layout_invite);
        memberManagerLayout = (ViewGroup) rootLayout.findViewById(R.id.layout_menber_manager);
        headerLayout = (ViewGroup) rootLayout.findViewById(R.id.layout_header);
        nameAndSexLayout = (ViewGroup) rootLayout.findViewById(R.id.layout_name_and_sex);
        scoreLayout = (ViewGroup) rootLayout.findViewById(R.id.layout_score);
        settingLayout = (ViewGroup) rootLayout.findViewById(R.id.layout_setting);

        // Each handler below opens another screen. The invite, coupon, publish and order handlers
        // also record a named analytics event.
        inviteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InviteActivity.start(activity);
                MobclickAgent.onEvent(activity, "myHomePage_invitation");
            }
        });

        saleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SaleActivity.start(activity);
                MobclickAgent.onEvent(activity, "myHomePage_checkCoupon");
            }
        });

        // The settings icon and the settings row open the same screen.
        settingIcon.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               SettingActivity.start(activity);
           }
       });
        settingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingActivity.start(activity);
            }
        });


        publishLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyPublishListActivity.start(activity);
                MobclickAgent.onEvent(activity, "myHomePage_checkpublish");
            }
        });
        orderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyJoinListActivity.start((Context) activity);
                MobclickAgent.onEvent(activity, "myHomePage_checkorder");
            }
        });
        joinLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        memberManagerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InsuranceMenberManagerActivity.start(activity);
            }
        });
        // The avatar area and the name area both open the personal info screen, with the same -1
        // argument.
        headerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PersonalInfoActivity.startPersonalInfo(activity, -1);
            }
        });
        nameAndSexLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PersonalInfoActivity.startPersonalInfo(activity, -1);
            }
        });
        // Acts only for a logged-in user. It turns the numeric user id into a String by
        // concatenating it with an empty string and passes the root view along.
        scoreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppState.getInstance().isLoggedIn()) {
                    MovementReviewPlayerListActivity.start(activity, "" + AppState.getInstance().getCredential().getMember().getUserId(), getView());
                }
            }
        });
		
		// Runs last because refresh and its callback use every widget field assigned above.
		refresh();	
	}

    /**
     * Chooses the visible tree from the login state. When logged in, it shows the loading state,
     * sets loading and requests user info. Unlike updateMemberInfo it never checks loading first,
     * so a second call starts another request, and each reply repaints the widgets in turn. When
     * logged out, it resets the switcher and fills the login form with the saved phone number.
     */
    public final void refresh() {
		if (AppState.getInstance().isLoggedIn()) {
			mineLayout.setVisibility(View.VISIBLE);
			loginLayout.setVisibility(View.GONE);
			viewSwitcher.showLoading();
			loading = true;
			AppBootstrap.getInstance().getDataStore().loadUserInfo(new ResponseCallback<UserInfoEntityWrapper>() {
	            @Override
				public final void onSuccess(UserInfoEntityWrapper resp) {
					// The flag is cleared and the loading state left whatever msgCode the reply
					// carries.
					loading = false;
					viewSwitcher.showContent();
					// Only msgCode 100 updates the widgets; any other code shows the content area
					// with whatever values it already held.
					if (resp.getMsgCode() == 100) {
						UserInfo info = resp.getResult();
						mineLayout.setVisibility(View.VISIBLE);
						loginLayout.setVisibility(View.GONE);
						// Type 3 shows the signature, the player score, the publish row and
						// view_layout_publish_driver, and other types hide them. The signature
						// check below runs afterwards and sets signText's final visibility, so
						// signText ends up visible only when the signature is non-empty.
						if (info.getType() == 3) {
							signText.setVisibility(View.VISIBLE);
							playerScoreLayout.setVisibility(View.VISIBLE);
							publishLayout.setVisibility(View.VISIBLE);
							rootLayout.findViewById(R.id.view_layout_publish_driver).setVisibility(View.VISIBLE);
						} else {
							signText.setVisibility(View.GONE);
							playerScoreLayout.setVisibility(View.GONE);
							publishLayout.setVisibility(View.GONE);
							rootLayout.findViewById(R.id.view_layout_publish_driver).setVisibility(View.GONE);
						}
						ImageLoader.getInstance().displayImage(info.getAvatarImg(), headerImage, imageOptions);//头像设置
	                    UiHelper.setTextOrEmpty(info.getNickname(), userNameText);//name设置
						// Sex 1 selects the boy icon; every other value falls through to the girl
						// icon.
						if (info.getSex() == 1) {
	                        sexImage.setImageResource(R.drawable.pic_mine_boy);
	                    } else {
	                    	sexImage.setImageResource(R.drawable.pic_mine_girl);
	                    }
						if (TextUtils.isEmpty(info.getSignature())) {
	                        signText.setVisibility(View.GONE);
	                    } else {
	                    	signText.setVisibility(View.VISIBLE);
	                        UiHelper.setTextOrEmpty(info.getSignature(), signText);//签名设置
	                    }
						// gLevel is split into groups of five: levelCount is the tier that picks
						// the drawable, and levelIndex is how many icons are shown.
						if (info.getType() == 3) {
							levelLayout.setVisibility(View.VISIBLE);
							int splitIndex = 5;
							int levelCount = info.getgLevel() / splitIndex;
							int levelIndex = info.getgLevel() % splitIndex;
							// An exact multiple of five shows a full row in the lower tier instead
							// of zero icons in the next one. For gLevel 10 the division gives 2
							// and 0, which becomes tier 1 with five pic_level_2 icons. gLevel 0
							// stays at tier 0 with no icons.
							if (levelIndex == 0 && levelCount > 0) {
								levelCount -= 1;
								levelIndex = splitIndex;
							}
							// Any tier above 3 is pinned to five pic_level_4 icons: gLevel 23
							// gives 4 and 3, which is clamped to 3 and 5. For a negative gLevel,
							// Java's remainder is negative, so no icon is shown.
							if (levelCount > 3) {
								levelCount = 3;
								levelIndex = splitIndex;
							}
							// This default also covers negative tiers, which match no case below.
							int res = R.drawable.pic_level_1;
							switch (levelCount) {
							case 0:
								res = R.drawable.pic_level_1;
								break;
							case 1:
								res = R.drawable.pic_level_2;
								break;
							case 2:
								res = R.drawable.pic_level_3;
								break;
							case 3:
								res = R.drawable.pic_level_4;
								break;
							}
							// Every child of levelLayout must be an ImageView, or the cast throws.
							// The first levelIndex children show the tier drawable and the rest
							// are hidden; for example, gLevel 7 gives tier 1 and shows two
							// pic_level_2 icons.
							for (int i = 0; i < levelLayout.getChildCount(); i++) {
								ImageView imageView = (ImageView) levelLayout.getChildAt(i);
								if (i < levelIndex) {
								imageView.setImageResource(res);
								imageView.setVisibility(View.VISIBLE);
								} else {
									imageView.setVisibility(View.GONE);
								}
							}
						} else {
							levelLayout.setVisibility(View.GONE);
						}
						// Counts become text by string concatenation. The average grade goes
						// through NumberFormatter with the pattern 0.#.
						joinMeCountText.setText("" + info.getTotalJoinNum());//参与我的数量
						scoreText.setText(NumberFormatter.formatNumber(info.getAvgGrade(), "0.#"));//评分
						attentionMeCountText.setText("" + info.getTotalCollectNum());//关注我的
						publishCountText.setText("" + info.getMyPublishNum());//发布数量
						orderCountText.setText("" + info.getMyOrderNum());//订单数量
						joinCountText.setText("" + info.getMyJoinNum());//参与数量
						UiHelper.setTextOrEmpty(info.getInviteMsg(), inviteText);//邀请信息
					}
				}

	            @Override
				public final void onError(String msg) {
					loading = false;
					UiHelper.showToast(msg);
					viewSwitcher.showError();
				}

				@Override
				public final boolean handleSessionExpired() {
					UiHelper.showToastResId(R.string.other_place_logined);
					return true;
				}
	        }, "MineLayoutHelper");
		} else {
			// When logged out, the profile is hidden, the switcher is reset, and the login form is
			// filled with the saved phone number.
			mineLayout.setVisibility(View.GONE);
			loginLayout.setVisibility(View.VISIBLE);
			viewSwitcher.reset();
			loginView.fillSavedPhone();
		}
	}

	/**
	 * Returns the FrameLayout holding both trees; the score handler also passes this view on.
	 */
	public final View getView() {
		return rootLayout;
	}

	/**
	 * Unregisters the login helper's SMS observer. Nothing in this class calls it, so the owner
	 * must.
	 */
	public final void release() {
		loginView.unregisterSmsObserver();
	}

	/**
	 * Returns at once when nobody is logged in or while a load is running. Otherwise it paints the
	 * avatar, name, sex and signature from the cached Member right away, then fetches full user
	 * info without showing the loading state.
	 */
	public final void updateMemberInfo() {
		if (!AppState.getInstance().isLoggedIn()) {
			return;
		}
		if (loading) {
			return;
		}
		Member member = AppState.getInstance().getMember();

		ImageLoader.getInstance().displayImage(member.getAvatarImg(), headerImage, imageOptions);//头像设置
		UiHelper.setTextOrEmpty(member.getNickname(), userNameText);//name设置
		if (member.getSex() == 1) {
			sexImage.setImageResource(R.drawable.pic_mine_boy);
        } else {
        	sexImage.setImageResource(R.drawable.pic_mine_girl);
        }
		if (TextUtils.isEmpty(member.getSignature())) {
			signText.setVisibility(View.GONE);
        } else {
        	signText.setVisibility(View.VISIBLE);
            UiHelper.setTextOrEmpty(member.getSignature(), signText);//签名设置
        }
		// Set only after the cached values are painted; until the request ends, further calls to
		// this method return early.
		loading = true;
		AppBootstrap.getInstance().getDataStore().loadUserInfo(new ResponseCallback<UserInfoEntityWrapper>() {
            @Override
			public final void onSuccess(UserInfoEntityWrapper resp) {
				loading = false;
				// Uses showContent(null) instead of showContent(). The rest of this body repeats
				// refresh's display rules, so any change to those rules must be made in both
				// places.
				viewSwitcher.showContent(null);
				if (resp.getMsgCode() == 100) {
					UserInfo info = resp.getResult();
					mineLayout.setVisibility(View.VISIBLE);
					loginLayout.setVisibility(View.GONE);
					// These are the same rules as in refresh: type 3 visibility, with the
					// signature check deciding signText last.
					if (info.getType() == 3) {
						signText.setVisibility(View.VISIBLE);
						playerScoreLayout.setVisibility(View.VISIBLE);
						publishLayout.setVisibility(View.VISIBLE);
						rootLayout.findViewById(R.id.view_layout_publish_driver).setVisibility(View.VISIBLE);
					} else {
						signText.setVisibility(View.GONE);
						playerScoreLayout.setVisibility(View.GONE);
						publishLayout.setVisibility(View.GONE);
						rootLayout.findViewById(R.id.view_layout_publish_driver).setVisibility(View.GONE);
					}
					ImageLoader.getInstance().displayImage(info.getAvatarImg(), headerImage, imageOptions);//头像设置
                    UiHelper.setTextOrEmpty(info.getNickname(), userNameText);//name设置
					if (info.getSex() == 1) {
                        sexImage.setImageResource(R.drawable.pic_mine_boy);
                    } else {
                    	sexImage.setImageResource(R.drawable.pic_mine_girl);
                    }
					if (TextUtils.isEmpty(info.getSignature())) {
                        signText.setVisibility(View.GONE);
                    } else {
                    	signText.setVisibility(View.VISIBLE);
                        UiHelper.setTextOrEmpty(info.getSignature(), signText);//签名设置
                    }
					// The level row works as in refresh: groups of five, full rows on exact
					// multiples, and tiers capped at 3.
					if (info.getType() == 3) {
						levelLayout.setVisibility(View.VISIBLE);
						int splitIndex = 5;
						int levelCount = info.getgLevel() / splitIndex;
						int levelIndex = info.getgLevel() % splitIndex;
						if (levelIndex == 0 && levelCount > 0) {
							levelCount -= 1;
							levelIndex = splitIndex;
						}
						if (levelCount > 3) {
							levelCount = 3;
							levelIndex = splitIndex;
						}
						int res = R.drawable.pic_level_1;
						switch (levelCount) {
						case 0:
							res = R.drawable.pic_level_1;
							break;
						case 1:
							res = R.drawable.pic_level_2;
							break;
						case 2:
							res = R.drawable.pic_level_3;
							break;
						case 3:
							res = R.drawable.pic_level_4;
							break;
						}
						for (int i = 0; i < levelLayout.getChildCount(); i++) {
							ImageView imageView = (ImageView) levelLayout.getChildAt(i);
							if (i < levelIndex) {
							imageView.setImageResource(res);
							imageView.setVisibility(View.VISIBLE);
							} else {
								imageView.setVisibility(View.GONE);
							}
						}
					} else {
						levelLayout.setVisibility(View.GONE);
					}
					joinMeCountText.setText("" + info.getTotalJoinNum());//参与我的数量
					scoreText.setText(NumberFormatter.formatNumber(info.getAvgGrade(), "0.#"));//评分
					attentionMeCountText.setText("" + info.getTotalCollectNum());//关注我的
					publishCountText.setText("" + info.getMyPublishNum());//发布数量
					orderCountText.setText("" + info.getMyOrderNum());//订单数量
					joinCountText.setText("" + info.getMyJoinNum());//参与数量
					UiHelper.setTextOrEmpty(info.getInviteMsg(), inviteText);//邀请信息
				}
			}

            @Override
			public final void onError(String msg) {
				loading = false;
			}

			@Override
			public final boolean handleSessionExpired() {
				UiHelper.showToastResId(R.string.other_place_logined);
				return true;
			}
        }, "MineLayoutHelper");
	}

}
