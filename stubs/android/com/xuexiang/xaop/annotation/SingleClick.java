// Stand-in for XAOP (com.xuexiang.xaop): a small working replacement written from this app's calls.
package com.xuexiang.xaop.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 防止快速连击的标记（此处没有 AOP 织入，只是一个注解）
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface SingleClick {
    /**
     * 两次点击的最小间隔（毫秒）
     */
    long value() default 1000;
}
