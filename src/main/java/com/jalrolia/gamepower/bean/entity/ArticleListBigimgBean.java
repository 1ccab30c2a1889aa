/*
 * Adds no members, so it differs from ArticleListBean only by its runtime type.
 */
package com.jalrolia.gamepower.bean.entity;

import com.jalrolia.gamepower.bean.ArticleListBean;

public class ArticleListBigimgBean extends ArticleListBean {
}
