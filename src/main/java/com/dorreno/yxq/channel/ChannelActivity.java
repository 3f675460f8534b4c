package com.dorreno.yxq.channel;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Activity注解，用于标记需要渠道化的Activity
 * key[必填]：指定Activity在路由中的唯一标识
 * replace[可选]：默认空，不替换，如果为空，则使用当前Activity，如果不为空，则取出replace值，在ActivityRouter中查找对应Activity,并替换
 * channels[可选]：指定渠道，默认对所有渠道生效，如果传了渠道，那么只对这些渠道生效
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)  // 只能在类/接口/枚举上使用
public @interface ChannelActivity {
    /**
     * 路由标识key，必须唯一
     * 用于在ActivityRouter中注册和查找
     */
    String key();

    /**
     * 要替换的默认Activity（可选）
     * 如果指定了replace，则在指定渠道中用当前Activity替换该Activity
     * 不指定则表示这是新Activity
     */
    String replace() default "";

    /**
     * 生效的渠道列表（可选）
     * 为空表示对所有渠道生效
     * 可指定特定渠道如：{"huawei", "xiaomi", "google"}
     */
    String[] channels() default {};
}
