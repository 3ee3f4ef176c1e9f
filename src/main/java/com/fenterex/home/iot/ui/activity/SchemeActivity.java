/*
 * Opened through a URI: it reads the intent's data, splits it into scheme, host, port, path and
 * query, and prints the "goodsid" query parameter to standard output.
 */
package com.fenterex.home.iot.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fenterex.home.iot.databinding.ActivitySchemaBinding;

public class SchemeActivity extends VBBaseActivity<ActivitySchemaBinding> {
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		parseIntent();
	}

	private void parseIntent() {
		Intent intent = getIntent();
		String url = intent.getDataString();
		Uri uri = intent.getData();
		// Without a data URI nothing is read and the page just shows its layout.
		if (uri != null) {
			String url2 = uri.toString();
			String scheme = uri.getScheme();
			String host = uri.getHost();
			int port = uri.getPort();
			String path = uri.getPath();
			String encodedPath = uri.getEncodedPath();
			String query = uri.getQuery();
			String id = uri.getQueryParameter("goodsid");
			System.out.println(id);
		}
	}
}
