/*
 * Keeps a process-wide stack of open activities so that code anywhere can get the top one, finish
 * one, finish all but one, or finish all and end the process.
 */
package com.evnolix.neg;

import android.app.Activity;

import java.util.Collections;
import java.util.Stack;

public class MActivityStack
{

	private static MActivityStack	mActivityStack;

	/**
	 * Filled while the class loads: mStack is still null then, so getStackIns creates the stack.
	 */
	private static Stack<Activity>	mStack	= getStackIns();

	private MActivityStack()
	{

	}

	public static MActivityStack getIns()
	{
		if (mActivityStack == null)
		{
			mActivityStack = new MActivityStack();
		}
		return mActivityStack;
	}

	private static Stack<Activity> getStackIns()
	{
		if (mStack == null)
			mStack = new Stack<Activity>();
		return mStack;
	}

	public void removeActivity(Activity activity)
	{

		if (activity != null)
		{
			mStack.remove(activity);
			activity.finish();
		}
	}

	public Activity getCurrentActivity()
	{
		// Stack.lastElement throws NoSuchElementException when the stack is empty.
		return mStack.lastElement();
	}

	public void addActivity(Activity activity)
	{
		mStack.add(activity);
	}

	public void exitAllActivity()
	{
		try
		{
			for (Activity activity : mStack)
			{
				if (activity != null)
					activity.finish();
			}
			mStack.clear();
		}
		catch (Exception e)
		{
		}
	}

	public void exitAllActivity(Activity activit)
	{
		try
		{
			for (Activity activity : mStack)
			{
				if (activity != null && activit != activity)
					activity.finish();
			}
			// retainAll with a singleton keeps only the given activity in the stack.
			mStack.retainAll(Collections.singleton(activit));
		}
		catch (Exception e)
		{
		}
	}

	public int getSize()
	{
		return mStack.size();
	}

	public void exitApp()
	{
		exitAllActivity();
		// Finishes every tracked activity first, then ends the process.
		System.exit(0);
	}
}
