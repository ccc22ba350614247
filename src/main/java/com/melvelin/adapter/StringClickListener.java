/*
 * When its button is tapped, broadcasts the adapter's action with the button's string under "zztz"
 * and status true, so a receiver of that action can react to the chosen item.
 */
package com.melvelin.adapter;

import android.content.Intent;
import android.view.View;

final class StringClickListener implements View.OnClickListener {

			final StringListAdapter2 adapter;
			private final String item;

			StringClickListener(StringListAdapter2 adapter, String item) {
				this.adapter = adapter;
			
				this.item = item;
			}

			@Override
			public final void onClick(View v) {

				Intent i=new Intent();
				i.setAction(adapter.actionName);
				i.putExtra("zztz", item);
				i.putExtra("status", true);
				adapter.context.sendBroadcast(i);
			}


		}
