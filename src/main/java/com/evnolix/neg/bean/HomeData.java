/*
 * A Serializable type with no fields or methods.
 */
package com.evnolix.neg.bean;

import java.io.Serializable;

public class HomeData implements Serializable {

}
