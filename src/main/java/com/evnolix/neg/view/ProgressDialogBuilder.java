package com.evnolix.neg.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnolix.neg.R;
import com.evnolix.neg.util.StringUtil;

	/**
	 * Loading dialog with a spinning image. It always uses R.style.loading_dialog, whatever theme
	 * is passed.
	 */
	public class ProgressDialogBuilder extends Dialog{
		private TextView text;		
		public ProgressDialogBuilder(Context context, int theme) {
		super(context,R.style.loading_dialog);			
		}
		/**
		 * A null or empty string shows the variant with no text label.
		 */
		public void show(Context context,String str){
			if(!StringUtil.isStringEmpty(str)){
				show1(context,str);
			}else{
				show2(context);
			}			
		}
		/**
		 * Resource id 0 means no text.
		 */
		public void show(Context context,int str){
			if(str!=0){
				show1(context,str);
			}else{
				show2(context);
			}
		}
		private void show1(Context context,String str){
			// Each call inflates a new layout and replaces the content. text always points to the
			// most recently inflated label.
			View v=LayoutInflater.from(context).inflate(R.layout.loading_layout,null,false);  		
  	      	ImageView img=(ImageView) v.findViewById(R.id.load_img);
  	      	text=(TextView)v.findViewById(R.id.load_text);	  	      		  	       	        
  	      	Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(context, R.anim.loading_animation);	  	              	
  	      	img.startAnimation(hyperspaceJumpAnimation);  	
  	      	text.setText(str);   	      	
  	      	setContentView(v); 
            show();  	    
		} 
		private void show1(Context context,int str){
			View v=LayoutInflater.from(context).inflate(R.layout.loading_layout,null,false);  		
  	      	ImageView img=(ImageView) v.findViewById(R.id.load_img);
  	      	text=(TextView)v.findViewById(R.id.load_text);	  	      		  	       	        
  	      	Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(context, R.anim.loading_animation);	  	              	
  	      	img.startAnimation(hyperspaceJumpAnimation);  	
  	      	text.setText(str);   	      	
  	      	setContentView(v); 
            show();  	    
		} 
		private void show2(Context context){
			View v=LayoutInflater.from(context).inflate(R.layout.loading_layout_3,null,false);
  	      	ImageView img=(ImageView) v.findViewById(R.id.load_img);
  	      	Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(context, R.anim.loading_animation);
  	      	img.startAnimation(hyperspaceJumpAnimation);
  	      	setContentView(v); 
            show();
		}
		/**
		 * This variant has no animation and makes the dialog cancelable. The other show methods
		 * never reset that, so it stays cancelable for later shows too.
		 */
		public void show(Context context,String str,boolean flag){
			View v=LayoutInflater.from(context).inflate(R.layout.loading_layout_2,null,false);			
  	      	text=(TextView)v.findViewById(R.id.load_text);  	      	  	       	        					
  	      	text.setText(str);     	      	
  	      	setCancelable(true);  
  	      	setContentView(v); 
            show();
		}
		public void updateMsg(String str){
			// Does nothing for an empty string, or before any text-bearing layout has been
			// inflated.
			if(!StringUtil.isStringEmpty(str)){
				if(text!=null){
					text.setText(str);					
				}
			}
			
		}
		public void updateMsg(int str){
			// Resource id 0 is ignored, the same as in show(Context, int).
			if(str!=0 && text!=null){
				text.setText(str);				
			}		
		}   	
		
		 /**
		   * Cancel the dialog. This is essentially the same as calling {@link #dismiss()}, but it will
		   * cause the OnCancelListener to be called.
		   * 
		   * @see #dismiss()
		   */
		  public void cancel()
		  {
		    super.cancel();
		  }

		  /**
		   * Dismiss the dialog. If the dialog is already dismissed, no action is taken.
		   * 
		   * @see #cancel()
		   */
		  public void dismiss()
		  {
		    super.dismiss();
		  }

		  /**
		   * Set whether this dialog is cancelable or not.
		   * 
		   * @param flag
		   *            if the dialog is cancelable
		   */
		  public void setCancelable(boolean flag)
		  {
		    super.setCancelable(flag);
		  }

		  /**
		   * Sets whether this dialog is canceled when touched outside the window's bounds. If setting
		   * to true, the dialog is set to be cancelable if not already set.
		   * 
		   * @param cancel
		   *            Whether the dialog should be canceled when touched outside the window.
		   */
		  public void setCanceledOnTouchOutside(boolean cancel)
		  {
		    super.setCanceledOnTouchOutside(cancel);
		  }

		  /**
		   * @see Dialog#isShowing()
		   */
		  public boolean isShowing()
		  {
		    return super.isShowing();
		  }			
		 		 
	}
