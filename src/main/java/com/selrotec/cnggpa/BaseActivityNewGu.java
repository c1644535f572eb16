package com.selrotec.cnggpa;

import com.selrotec.cnggpa.view.activity.Gu.GuBaseActivity;

/**
 * 与 GuBaseActivity 相同的页面模板（setLayout、setView、setData）
 */
public abstract class BaseActivityNewGu extends GuBaseActivity {
}
