// Stand-in for XPage (com.xuexiang.xpage): a small working replacement written from this app's calls.
package com.xuexiang.xpage.annotation;

import com.xuexiang.xpage.enums.CoreAnim;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 页面信息：名称与切换动画，运行时可读
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Page {
    /**
     * 页面名称（空为类名）
     */
    String name() default "";

    /**
     * 页面切换动画
     */
    CoreAnim anim() default CoreAnim.slide;
}
