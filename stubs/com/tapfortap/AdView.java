// Stand-in for Tap for Tap's AdView: an empty View; a(view, url) opens the ad's URL (AdClickTask).
package com.tapfortap;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class AdView extends View
{
	public AdView(final Context context)
	{
		super(context);
	}

	public static void a(final AdView adView, final String url)
	{
		adView.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
