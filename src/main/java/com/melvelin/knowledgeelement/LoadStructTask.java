/*
 * Loads a document's knowledge structure in the background and shows it in
 * KnowledgeEleRightFragment. doInBackground calls the GetStructElement SOAP method with the
 * fragment's knowledgeTitle as pageName. It parses the JSON reply into groups and elements and
 * appends them to fragment.groups. onPostExecute then either binds a new adapter and expands every
 * group, or shows the hint text. Either way it broadcasts on KnowledgeEleFirFragment.IS_EMPTY_KEY.
 */
package com.melvelin.knowledgeelement;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

import com.melvelin.gclass.SoapClient;

final class LoadStructTask extends AsyncTask {
	final KnowledgeEleRightFragment fragment;

	LoadStructTask(KnowledgeEleRightFragment doc) {
		super();
		this.fragment = doc;
	}

	/**
	 * The reply is a JSON array of objects, each with a "name" and a "single" value parsed as an
	 * array of children with "name" and "eid". For example,
	 * [{"name":"A","single":"[{\"name\":\"a1\",\"eid\":\"7\"}]"}] yields group A with one
	 * unselected element a1 whose id is 7.
	 */
	private List<KnowledgeGroup> parseStructure() {
		HashMap params = new HashMap();
		params.put("pageName", fragment.knowledgeTitle);
		Object so = SoapClient.callSoap("GetStructElement", params,
				fragment.context, fragment.app.getIosServiceUrl());
		// A null SOAP result or a literal "[]" reply adds nothing, and the fragment's current
		// groups are returned unchanged.
		if (so != null) {
			String jsons = ((SoapObject) so).getProperty(0).toString();
			if (!jsons.equals("[]")) {
				try {
					JSONArray parents = new JSONArray(jsons);
					for (int i = 0; i < parents.length(); i++) {
						// 一级知识
						final KnowledgeGroup group = new KnowledgeGroup();
						JSONObject jsonParent = parents.getJSONObject(i);
						group.name = jsonParent.getString("name");
						// 二级知识
						List<KnowledgeElement> elements = new ArrayList<KnowledgeElement>();
						JSONArray chs = new JSONArray(
								jsonParent.getString("single"));
						for (int j = 0; j < chs.length(); j++) {
							JSONObject jsonChild = chs.getJSONObject(j);
							final KnowledgeElement element = new KnowledgeElement();
							element.name = jsonChild.getString("name");
							element.elementId = jsonChild.getString("eid");
							element.selected = false;
							elements.add(element);
						}
						group.elements = elements;
						// Groups go straight into the fragment's own list, the same list
						// onPostExecute hands to the new adapter.
						fragment.groups.add(group);
					}
				} catch (JSONException e) {
					// On malformed JSON the groups appended before the failing entry stay in the
					// list and are returned.
					return fragment.groups;
				}
			}
		}
		return fragment.groups;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return parseStructure();
	}

	@Override
	protected final void onPostExecute(Object result) {
		// The result is the fragment.groups list itself, so la and fragment.groups hold the same
		// groups.
		List<KnowledgeGroup> la = (List<KnowledgeGroup>) result;
		super.onPostExecute(la);
		if ((la != null) && (la.size() > 0)) {
			fragment.hintView.setVisibility(View.GONE);
			fragment.adapter = new KnowledgeExpandableAdapter(fragment.context,
					fragment.groups, fragment.slidingMenu);
			fragment.listView.setAdapter(fragment.adapter);
			// Every group is expanded once the adapter is set; since GroupClickListener consumes
			// header taps, they stay expanded.
			for (int i = 0; i < fragment.groups.size(); i++) {
				fragment.listView.expandGroup(i); // Expand
			}
			fragment.adapter.notifyDataSetChanged();
			fragment.listView
					.setOnGroupClickListener(new GroupClickListener(this));
			// Both branches send the same action and differ only in the "isEmpty" extra, which is
			// true here and false in the else branch.
			Intent is = new Intent();
			is.putExtra("isEmpty", true);
			is.setAction(KnowledgeEleFirFragment.IS_EMPTY_KEY);
			fragment.context.sendBroadcast(is);
		} else {
			fragment.hintView.setText("文档没有知识元素!");
			fragment.hintView.setVisibility(View.VISIBLE);
			Intent is2 = new Intent();
			is2.putExtra("isEmpty", false);
			is2.setAction(KnowledgeEleFirFragment.IS_EMPTY_KEY);
			fragment.context.sendBroadcast(is2);
		}
	}
}
