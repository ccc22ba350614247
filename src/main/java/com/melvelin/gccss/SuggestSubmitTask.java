/*
 * Sends the idea given at construction through the IdeaFeek SOAP call on a background thread, with
 * sex, age and star sent as empty strings.
 */
package com.melvelin.gccss;

import android.os.AsyncTask;

import com.melvelin.gclass.SoapClient;

import java.util.HashMap;

/**
 * Submit the suggestions
 */
final class SuggestSubmitTask extends AsyncTask<String, Integer, Object> {
	final SuggestActivity activity;
	private final String idea;
	
	SuggestSubmitTask(SuggestActivity act, String cont) {
		activity = act;
		idea = cont;
	}
	
	@Override
	protected final Object doInBackground(String... params) {
		Object object = null;
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("idea", idea);
		map.put("sex", "");
    	map.put("age", "");
    	map.put("star", "");
		object = SoapClient.callSoap("IdeaFeek", map, activity.getApplicationContext(), activity.app.getIosServiceUrl());
		return object;
	}

    @Override
    protected final void onPostExecute(Object object) {
    	super.onPostExecute(object);
    }
}
