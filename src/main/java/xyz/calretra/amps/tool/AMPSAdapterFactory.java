package xyz.calretra.amps.tool;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import xyz.calretra.amps.base.AMPSBaseAdapter;
import xyz.calretra.amps.init.inter.AMPSChannelInitMediation;

/**
 * Shared instance behind the static helpers; they call its instance methods.
 */
public class AMPSAdapterFactory {
    public static AMPSAdapterFactory instance = new AMPSAdapterFactory();


    /**
     * 创建适配器
     *
     * @param className 类全称
     * @return 返回适配器实例对象
     */
    public static AMPSBaseAdapter createAdapterClass(String className) {

        if (className != null) {
            try {
                // asSubclass throws when the class is not an AMPSBaseAdapter. That error, and a
                // missing class, are caught below, so the result is null.
                Class<? extends AMPSBaseAdapter> adapterCls = Class.forName(className).asSubclass(AMPSBaseAdapter.class);
                return instance.createAdapter(adapterCls);
            } catch (Throwable tr) {
                tr.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * 创建渠道初始化实例
     *
     * @param className 类全称
     * @return 返回初始化实例对象
     */
    public static AMPSChannelInitMediation createAdapterInit(String className) {
        if (className != null) {
            try {
                Class<? extends AMPSChannelInitMediation> adapterCls = Class.forName(className).asSubclass(AMPSChannelInitMediation.class);
                return instance.createInitInstance(adapterCls);
            } catch (Throwable tr) {
                tr.printStackTrace();
                return null;
            }
        }
        return null;
    }


    /**
     * 创建适配器
     *
     * @param adapterCls 类对象
     * @return 返回适配器实例对象
     * @throws Exception 反射异常
     */
    public AMPSBaseAdapter createAdapter(Class<? extends AMPSBaseAdapter> adapterCls) throws Exception {
        // A null class gives null, the same as a failed creation.
        if (adapterCls == null) {
            return null;
        }

        try {
            // Needs a no-argument constructor. setAccessible lets a non-public one be used too.
            Constructor<? extends AMPSBaseAdapter> constructor = adapterCls.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (Throwable tr) {
            tr.printStackTrace();
        }

        return null;
    }


    /**
     * 通过静态 getInstance 方法获取渠道初始化实例
     *
     * @param adapterCls 类对象
     * @return 返回初始化实例对象
     * @throws Exception 反射异常
     */
    public AMPSChannelInitMediation createInitInstance(Class<? extends AMPSChannelInitMediation> adapterCls) throws Exception {
        if (adapterCls == null) {
            return null;
        }

        try {
            // getMethod finds only a public getInstance with no parameters. It is invoked as a
            // static method, so the receiver argument is ignored.
            Method method = adapterCls.getMethod("getInstance");
            Object instanceObj = method.invoke(new Class[0]);
            // A result of another type throws ClassCastException here. That is caught, and the
            // method returns null.
            return (AMPSChannelInitMediation) instanceObj;
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
        return null;
    }

}
