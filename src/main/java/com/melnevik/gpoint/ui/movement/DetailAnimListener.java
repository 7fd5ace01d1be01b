/*
 * Shows an image on an animated view and toggles a shared view of the movement detail screen,
 * using static state kept on MovementDetailActivity. The one-argument a loads picUrl into the
 * view's iv_pic_anim image at transitionImageHeight, or hides that image when there is no url. The
 * other overrides post runnables to the main handler: a hide runnable when transitionPending and
 * c_2.a both hold, or a show runnable, which also calls clearTransitionPending, when c_2.a does
 * not.
 */
package com.melnevik.gpoint.ui.movement;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;

import com.c.a.a.h;
import com.c.a.b.c_2;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.AppBootstrap;

final class DetailAnimListener extends h
{
	final MovementDetailActivity activity;
	/**
	 * Set once a show runnable is posted and never reset, so each listener instance posts at most
	 * one of the two.
	 */
	boolean postedEnd = false;

	DetailAnimListener(MovementDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void a(View view)
	{
		ImageView imageView = (ImageView)view.findViewById(R.id.iv_pic_anim);

		if (activity.picUrl != null)
		{
			imageView.setVisibility(View.VISIBLE);
			imageView.getLayoutParams().height = MovementDetailActivity.transitionImageHeight;
			ImageLoader.getInstance().displayImage(activity.picUrl, imageView, activity.imageOptions);
		}
		else
			imageView.setVisibility(View.GONE);
	}

	@Override
	public final void a(View view, Animator animator)
	{
		super.a(view, animator);
		if (MovementDetailActivity.transitionPending && c_2.a && MovementDetailActivity.sharedTransitionView != null)
			AppBootstrap.getInstance().getMainHandler().post(new HidePictureRunnable(this));
	}

	@Override
	public final void a(View view, ValueAnimator valueAnimator, float alpha)
	{
		super.a(view, valueAnimator, alpha);
		// Example: alpha 0.95 with nothing posted yet posts the near-end runnable, while 0.5 posts
		// nothing.
		if (MovementDetailActivity.transitionPending && !c_2.a && alpha >= 0.9F && !postedEnd)
		{
			AppBootstrap.getInstance().getMainHandler().post(new ShowPictureNearEndRunnable(this));
			postedEnd = true;
		}
	}

	@Override
	public final void b(View view, Animator animator)
	{
		super.b(view, animator);
		if (!c_2.a && !postedEnd)
		{
			AppBootstrap.getInstance().getMainHandler().post(new ShowPictureEndRunnable(this));
			postedEnd = true;
		}
	}
}
