/*
 * Resolves a string key to an Activity class and starts it, letting a per-channel class name
 * override a built-in default. init clears both registries and fills fallbackMap. It then copies
 * fallbackMap into activityMap and overlays any class names that CHANNEL_ACTIVITY_MAP lists for
 * the channel, loading each one by reflection. All state lives in public static maps and flags, so
 * every caller shares one registry, and init must run before any lookup or launch. The
 * startActivity overloads differ only in what they add to the Intent and how they launch it; each
 * one catches its own failures.
 */
package com.dorreno.yxq.channel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;

import com.dorreno.yxq.MainActivity3;

import java.util.HashMap;
import java.util.Map;

/**
 * 多渠道Activity跳转路由器
 * 支持根据渠道自动替换实现类
 */
public class ActivityRouter {
    public static final String TAG = "ActivityRouter";
    // 静态注册表：key -> 当前生效的Activity类
    public static final Map<String, Class<?>> activityMap = new HashMap<>();

    // 默认Activity注册表：key -> 默认Activity类（用于在渠道特定类不存在时使用）
    public static final Map<String, Class<?>> fallbackMap = new HashMap<>();

    // 初始化标志
    public static boolean isInitialized = false;

    /**
     * Must run before registerChannelActivities, because that method seeds activityMap from
     * whatever fallbackMap holds at that moment.
     */
    public static void registerFallbackActivities() {
        fallbackMap.put("MainActivity2", MainActivity3.class);
    }

    // 渠道 -> (key -> 渠道特定Activity类名)
    public static final Map<String, Map<String, String>> CHANNEL_ACTIVITY_MAP = new HashMap<>();

    /**
     * 初始化路由器，注册所有Activity
     */
    public static void init(String channel) {
        // Once this flag is set, later calls return at once even with a different channel, so the
        // channel given on the first call stays in effect for the life of the process.
        if (isInitialized) {
            return;
        }
        new StringBuilder().append("初始化ActivityRouter，当前渠道: ").append(channel);
        // 清空之前的注册
        activityMap.clear();
        fallbackMap.clear();

        // 注册默认Activity
        registerFallbackActivities();

        // 注册渠道特定Activity
        registerChannelActivities(channel);

        // 注册验证
        validateRegistration();

        isInitialized = true;
    }

    /**
     * 注册渠道特定Activity
     * @param channel 当前渠道
     */
    public static void registerChannelActivities(String channel) {
        // 首先注册所有默认Activity到主映射
        activityMap.putAll(fallbackMap);

        // 查找当前渠道的Activity配置
        Map<String, String> channelConfig = CHANNEL_ACTIVITY_MAP.get(channel);
        // A channel with no entry keeps exactly the defaults copied above; a null channel is
        // looked up like any other key.
        if (channelConfig == null) {
            new StringBuilder().append("渠道 ").append(channel).append(" 没有特定配置，使用默认Activity");
            return;
        }

        // 遍历渠道配置，替换默认Activity
        for (Map.Entry<String, String> entry : channelConfig.entrySet()) {
            String key = entry.getKey();
            String channelClassName = entry.getValue();

            try {
                // The value must be a fully qualified class name. A loaded class replaces the
                // default for that key, and a key that is absent from fallbackMap is simply added.
                Class<?> channelClass = Class.forName(channelClassName);
                activityMap.put(key, channelClass);
                new StringBuilder().append("渠道替换成功: ").append(key).append(" -> ").append(channelClassName);
            } catch (ClassNotFoundException e) {
                // 渠道特定类不存在，使用默认Activity
                Class<?> fallbackClass = fallbackMap.get(key);
                // The key already holds its default from the putAll above, so this keeps it. For
                // example, a config of {MainActivity2 -> a class that cannot be loaded} leaves
                // MainActivity2 mapped to MainActivity3. A key with no default stays unregistered,
                // and later lookups for it throw.
                if (fallbackClass != null) {
                    activityMap.put(key, fallbackClass);
                    new StringBuilder().append("渠道特定类不存在，使用默认: ").append(key).append(" -> ")
                            .append(fallbackClass.getName());
                } else {
                    new StringBuilder().append("找不到默认类用于key: ").append(key);
                }
            }
        }
    }

    /**
     * 验证Activity注册完整性
     */
    public static void validateRegistration() {
        // 检查所有默认Activity是否都有对应的key
        for (String key : fallbackMap.keySet()) {
            // registerChannelActivities starts from putAll(fallbackMap) and only adds or replaces
            // entries, so when this runs from init every default key is already present.
            if (!activityMap.containsKey(key)) {
                new StringBuilder().append("注册验证失败: key ").append(key).append(" 没有对应的Activity");
            }
        }
        new StringBuilder().append("注册验证通过，共注册 ").append(activityMap.size()).append(" 个Activity");
    }

    /**
     * 获取Activity类
     */
    public static Class<?> getActivityClass(String key) {
        Class<?> activityClass = activityMap.get(key);
        // An unknown key ends here, and so does any key before init has filled the map. Callers
        // that go through startActivity never see this exception because they catch it.
        if (activityClass == null) {
            new StringBuilder().append("未找到Activity: ").append(key);
            throw new IllegalArgumentException("未知的Activity key: " + key);
        }
        return activityClass;
    }

    /**
     * 创建Intent
     */
    public static Intent createIntent(Context context, String key) {
        Class<?> activityClass = getActivityClass(key);
        return new Intent(context, activityClass);
    }

    /**
     * 启动Activity
     */
    public static void startActivity(Context context, String key) {
        // Any failure is caught, from an unknown key to the platform rejecting the launch, so the
        // caller gets no signal that nothing started.
        try {
            Intent intent = createIntent(context, key);
            context.startActivity(intent);
            new StringBuilder().append("启动Activity成功: ").append(key);
        } catch (Exception e) {
            new StringBuilder().append("启动Activity失败: ").append(key);
        }
    }

    /**
     * Puts the string under the extra name "ext". Unlike the plain overload, it adds
     * FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, which Android expects when an
     * Activity is started outside an existing task.
     */
    public static void startActivity(Context context, String key,String ext) {
        try {
            Intent intent = createIntent(context, key);
            // 检查 context 是否是 Activity
            if (!(context instanceof Activity)) {
                // 对于非 Activity Context，添加 FLAG_ACTIVITY_NEW_TASK
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.putExtra("ext", ext);
            context.startActivity(intent);
            new StringBuilder().append("启动Activity成功: ").append(key);
        } catch (Exception e) {
            new StringBuilder().append("启动Activity失败: ").append(key);
        }
    }

    public static void startActivity(Context context, String key, Bundle bundle) {
        try {
            Intent intent = createIntent(context, key);
            // Copies the bundle's entries into the Intent's extras; this overload adds no new-task
            // flag, whatever the context type.
            intent.putExtras(bundle);
            context.startActivity(intent);
            new StringBuilder().append("启动Activity成功TT: ").append(key);
        } catch (Exception e) {
            new StringBuilder().append("启动Activity失败TT: ").append(key);
        }
    }

    public static void startActivity(Context context, String key, Bundle bundle,int flag) {
        try {
            Intent intent = createIntent(context, key);
            // addFlags ORs the value into the Intent's existing flags, so passing 0 leaves them
            // unchanged and callers can combine flags, for example NEW_TASK | CLEAR_TOP.
            intent.addFlags(flag);
            intent.putExtras(bundle);
            context.startActivity(intent);
            new StringBuilder().append("启动Activity成功PP: ").append(key);
        } catch (Exception e) {
            new StringBuilder().append("启动Activity失败PP: ").append(key);
        }
    }

    public static void startActivity(Context context, String key, ActivityResultLauncher<Intent> launcher) {
        try {
            Intent intent = createIntent(context, key);
            if (!(context instanceof Activity)) {
                // 对于非 Activity Context，添加 FLAG_ACTIVITY_NEW_TASK
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // The launcher delivers the started Activity's result to the callback it was
            // registered with; context only builds the Intent and decides the flag.
            launcher.launch(intent);
            new StringBuilder().append("启动Activity成功: ").append(key);
        } catch (Exception e) {
            new StringBuilder().append("启动Activity失败: ").append(key);
        }
    }

    /**
     * 启动Activity，自定义flag
     */
    public static void startActivity(Context context, String key,int flag) {
        try {
            Intent intent = createIntent(context, key);
            intent.addFlags(flag);
            context.startActivity(intent);
            new StringBuilder().append("启动Activity成功: ").append(key);
        } catch (Exception e) {
            new StringBuilder().append("启动Activity失败: ").append(key);
        }
    }
}
