/*
 * Binds the two mode tabs of ChangePassActivity, storing each in its field and attaching a
 * debounced click listener that calls the matching handler. Both tab views are also kept here so
 * unbind can null the activity's fields and remove both listeners, which is allowed once only.
 */
package com.quasalor.ztb.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasalor.ztb.R;
import com.lorrovik.alib.views.TextImage;

public class ChangePassActivity_ViewBinding implements Unbinder {
	private ChangePassActivity target;

	@UiThread
	public ChangePassActivity_ViewBinding(ChangePassActivity target) {
		// Uses the decor view as the search root, so the activity's content view must already be
		// set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ChangePassActivity_ViewBinding(final ChangePassActivity target, View source) {
		this.target = target;

		// The tab is both a field and a click target, so one untyped lookup feeds the cast, the
		// stored reference and the listener.
		View view = Utils.findRequiredView(source, R.id.code_ti, "field 'codeTi' and method 'onCodeClick'");
		target.codeTi = Utils.castView(view, R.id.code_ti, "field 'codeTi'", TextImage.class);
		codeTiView = view;
		// Debouncing stops rapid repeat taps from switching fragments twice in a row.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onCodeClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.old_ti, "field 'oldTi' and method 'onOldClick'");
		target.oldTi = Utils.castView(view, R.id.old_ti, "field 'oldTi'", TextImage.class);
		oldTiView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onOldClick(v);
			}
		});
	}

	@CallSuper
	@Override
	public void unbind() {
		ChangePassActivity target = this.target;
		// A second unbind throws, because target was nulled by the first call.
		if(target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.codeTi = null;
		target.oldTi = null;

		// Listeners hold the activity, so they are removed before the view references are dropped.
		codeTiView.setOnClickListener(null);
		codeTiView = null;
		oldTiView.setOnClickListener(null);
		oldTiView = null;
	}

	/**
	 * Kept only to detach the click listeners in unbind.
	 */
	private View codeTiView;
	private View oldTiView;
}
