/*
 * One class serving two unrelated listener roles, told apart by kind and target. As an
 * OnSuccessListener it routes age-signals task results into UnityAgeSignals. As an
 * OnApplyWindowInsetsListener it turns system window insets into margins on the window root view.
 * Kind 1 expects an AgeSignalsAccessCallback target, any other success kind expects an
 * AgeSignalsCallback, and the insets role needs an Activity target.
 */
package com.evrivel.mobile.eossdk;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.daltelix.agesignals.AgeSignalsAccessCallback;
import com.daltelix.agesignals.AgeSignalsCallback;
import com.daltelix.agesignals.UnityAgeSignals;
import com.google.android.gms.tasks.OnSuccessListener;

import signals.AccessResult;
import signals.SignalsResult;

public final class InsetsSuccessListener implements OnSuccessListener, OnApplyWindowInsetsListener
{
	// 0: window insets for an activity, 1: access result, other: age signals result
	public final int kind;
	public final Object target;

	public InsetsSuccessListener(final int kind, final Object target)
	{
		this.kind = kind;
		this.target = target;
	}

	/**
	 * owner is not stored; this form only sets up the insets role, with kind 0.
	 */
	public InsetsSuccessListener(final EOSOverlayBrowser owner, final Activity target)
	{
		this.kind = 0;
		this.target = target;
	}

	@Override
	public void onSuccess(final Object result)
	{
		switch (kind) {
			case 1:
				UnityAgeSignals.deliverAccessSignals((AgeSignalsAccessCallback) target, (AccessResult) result);
				break;
			default:
				UnityAgeSignals.deliverSignals((AgeSignalsCallback) target, (SignalsResult) result);
				break;
		}
	}

	@Override
	public WindowInsetsCompat onApplyWindowInsets(final View windowRoot, final WindowInsetsCompat insets)
	{
		// The target must be an Activity, and the root view's layout params must be
		// MarginLayoutParams, or these casts throw.
		final Context ctx = (Activity) target;
		final Insets barsInsets = insets.getSystemWindowInsets();
		final ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) windowRoot.getLayoutParams();
		int extraBottom;

		// Each margin starts equal to the matching system window inset.
		mlp.topMargin = barsInsets.top;
		mlp.bottomMargin = barsInsets.bottom;
		mlp.leftMargin = barsInsets.left;
		mlp.rightMargin = barsInsets.right;
		extraBottom = 0;

		final int orientation = ctx.getResources().getConfiguration().orientation;
		// In portrait, the bottom margin is raised to at least the platform navigation bar height.
		// An inset of 0 with a 126px bar gives 126, while an inset of 144 stays 144.
		if (orientation == Configuration.ORIENTATION_PORTRAIT)
		{
			final Resources res = ctx.getResources();
			final String resourceName;
			if (orientation == Configuration.ORIENTATION_PORTRAIT)
			{
				resourceName = "navigation_bar_height";
			}
			else
			{
				resourceName = "navigation_bar_height_landscape";
			}

			final int resourceId = res.getIdentifier(resourceName, "dimen", "android");
			// getIdentifier returns 0 when the resource doesn't exist, which leaves extraBottom at
			// 0 and the margin unchanged.
			if (resourceId > 0)
			{
				extraBottom = res.getDimensionPixelSize(resourceId);
			}

			mlp.bottomMargin = Math.max(mlp.bottomMargin, extraBottom);
		}

		windowRoot.setLayoutParams(mlp);

		// The insets are returned unconsumed, so child views still receive them.
		return insets;
	}
}
