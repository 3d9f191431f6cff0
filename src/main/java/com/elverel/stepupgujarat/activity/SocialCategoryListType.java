/*
 * Type token letting Gson decode a JSON array into a List<SocialCategoryBean> categories.
 */
package com.elverel.stepupgujarat.activity;

import java.util.List;

import com.elverel.stepupgujarat.beans.SocialCategoryBean;

import app.reflect.TypeTokenBase;

public final class SocialCategoryListType extends TypeTokenBase<List<SocialCategoryBean>> {
}
