/*
 * Shows a light-themed alert dialog holding one text field. When the confirm button is pressed, it
 * passes the entered text to a GetEditText callback.
 */
package com.evnolix.neg.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.evnolix.neg.R;

public class DiaLogUtil {

	//带有editView的dialog抽出工具类
	public static void showDialogText(Context context,String title,String hintText,final GetEditText getEditText){
		
		final AlertDialog.Builder build = new AlertDialog.Builder(context,AlertDialog.THEME_HOLO_LIGHT);
		View view =LayoutInflater.from(context).inflate(R.layout.dialog_showtext_layout, null);
		final EditText edit = (EditText) view.findViewById(R.id.edit_dialog_text);
		edit.setHint(hintText);
		build.setView(view);
		build.setTitle(title);
		build.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The text is read only when the button is tapped. Dismissing or cancelling the
				// dialog skips the callback, and an empty field passes an empty string.
				getEditText.getEditText(edit.getText().toString());
			}
		});
		build.show();
		
	}
	
	
	public interface GetEditText{
		
		public void getEditText(String str);
	}
	
}
