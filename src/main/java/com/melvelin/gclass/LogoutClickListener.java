/*
 * Logs the user out from a dialog button. It sends "Logout," plus the application's ip over the
 * application's socket stream and closes the socket, then finishes every activity tracked by
 * MyApplication, clears the stored session and user info, and asks the application to restart.
 */
package com.melvelin.gclass;

import android.app.Activity;
import android.content.DialogInterface;

import java.util.Iterator;

final class LogoutClickListener
    implements android.content.DialogInterface.OnClickListener
{

    final MyApplication application;

    LogoutClickListener(MyApplication myapplication)
    {
        application = myapplication;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
    	String s = (new StringBuilder("Logout,")).append(application.ip).toString();
        try
        {
            application.getOutputStream().writeBytes(s);
			application.getSocket().close();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        finally
        {
            // Close is tried again here so the socket gets a close attempt even when the write
            // throws; errors are only printed.
            try
            {
                application.getSocket().close();
            }
            catch(Exception exception1)
            {
                exception1.printStackTrace();
            }
        }
        // 结束所有已打开的界面
        Iterator iter = MyApplication.getInstance().activities.iterator();
        while (iter.hasNext()) {
			((Activity) iter.next()).finish();
		} 
        
        UserStore.clearSession(application.getApplicationContext());
        UserStore.clearUserInfo(application.getApplicationContext());
        application.restartApp();
    }
}
