/*
 * Creates ViewBinding instances by reflection. One route climbs the class hierarchy from a given
 * class until a superclass is declared with a ViewBinding type argument. It then passes that
 * binding class to the second route, which looks up the binding's static inflate-style factory by
 * its signature and invokes it. The overloads without a parent pass null and false. A missing
 * binding type argument ends in IllegalStateException, and any failure in the factory route
 * surfaces as RuntimeException.
 */
package org.hg.lib.util;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * viewBinding代理工具
 */
public class VBUtil {
    /**
     * 从父类的泛型参数中找到ViewBinding类型并创建实例
     * @param cls 需要反射的类
     * @param inflater LayoutInflater
     * @return VB
     */
    public static <VB extends ViewBinding> VB createViewBindingFromGenericSuperclass(Class<?> cls,
                                                                                     LayoutInflater inflater) {
        // Passes no parent and false for attachToParent.
        return createViewBindingFromGenericSuperclass(cls, inflater, null, false);
    }

    /**
     * viewBinding的创建方法是以静态方法[inflate]的形式 *{@link ViewBinding} inflate(inflater, container, boolean) or
     * * {@link ViewBinding} inflate(inflater) depending on whether root param is included.
     * 等参数形式创建
     * example：
       public static ClickOkActivity1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
     * 通过Java反射创建ViewBinding实例（该方式不需要loadClass去反射inflater函数和view）
     * @param cls 需要反射的类
     * @param inflater LayoutInflater
     * @param parent 可能为空
     * @param attachToParent 是否依附到parent上
     * @return VB
     */
    @SuppressWarnings("unchecked")
    public static <VB extends ViewBinding> VB createViewBindingFromGenericSuperclass(Class<?> cls,
                                                                                     LayoutInflater inflater,
                                                                                     ViewGroup parent,
                                                                                     boolean attachToParent) {
        while (true){
            String tName = cls == null ? "" : cls.getName();
            // The search ends with an exception on reaching Object or any class whose name starts
            // with "android" or "java". The prefix test also matches androidx and javax classes,
            // so a binding declared on such a superclass is never found.
            if(tName == null || cls == Object.class || tName.startsWith("android") || tName.startsWith("java")){
                throw new IllegalStateException("没有找到该类父类的ViewBinding泛型");
            }
            // getGenericSuperclass keeps the type arguments written in the extends clause. For
            // class A extends Base<ABinding> it returns Base<ABinding>. A non-generic superclass
            // returns a plain Class, and the loop moves up.
            Type type = cls.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                ParameterizedType parameterizedType = (ParameterizedType) type;
                boolean hasViewBinding = false;
                Type[] types = parameterizedType.getActualTypeArguments();
                for (Type t : types){
                    // Only concrete Class arguments count. A type variable left open, such as VB
                    // in an intermediate Base<VB>, is skipped, and the climb continues.
                    if(t instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) t)){
                        hasViewBinding = true;
                    }
                }
                if(!hasViewBinding){
                    cls = cls.getSuperclass();
                    continue;
                }
                Type[] typeArguments = parameterizedType.getActualTypeArguments();
                // Uses the first type argument that is a ViewBinding class, whatever its position.
                Class<VB> vbCls = null;
                for (Type t : typeArguments){
                    if(vbCls == null && t instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) t)){
                        vbCls = (Class<VB>) t;
                    }
                }
                // parent and attachToParent are passed through unchanged.
                return createViewBinding(vbCls, inflater, parent, attachToParent);
            } else {
                cls = cls.getSuperclass();
            }
        }
    }

    /**
     * 通过Java反射创建ViewBinding实例
     * @param cls 需要反射的类
     * @param inflater LayoutInflater
     * @return VB
     */
    public static <VB extends ViewBinding> VB createViewBinding(Class<VB> cls, LayoutInflater inflater) {
        return createViewBinding(cls, inflater, null, false);
    }

    /**
     * 通过Java反射创建ViewBinding实例
     * @param cls 需要反射的类
     * @param inflater LayoutInflater
     * @param parent 可能为空
     * @param attachToParent 是否依附到parent上
     * @return VB
     */
    @SuppressWarnings("unchecked")
    public static <VB extends ViewBinding> VB createViewBinding(Class<VB> cls, LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        try {
            // getDeclaredMethods returns only methods declared on the binding class, with no order
            // guaranteed. The first static method that returns cls and has a matching parameter
            // list is used. The one-argument inflate(LayoutInflater) never matches.
            Method[] methods = cls.getDeclaredMethods();
            for(Method method : methods){
                Class<?> [] parameterTypes = method.getParameterTypes();
                Class<?> returnType = method.getReturnType();

                // Checks the static bit of the modifiers. Together with the return-type check,
                // this excludes instance methods such as getRoot.
                boolean isStatic = (Modifier.STATIC & method.getModifiers()) ==  Modifier.STATIC;

                // bind(View) is also static and returns cls, but neither parameter shape below
                // matches it, so it is skipped.
                if(returnType == cls && isStatic && parameterTypes != null){
                    if(parameterTypes.length == 3
                            && parameterTypes[0] == LayoutInflater.class
                            && parameterTypes[1] == ViewGroup.class
                            && (parameterTypes[2] == boolean.class || parameterTypes[2] == Boolean.class)
                    ){
                        // attachToParent is boxed for invoke and unboxed into either a boolean or
                        // a Boolean parameter.
                        return (VB)method.invoke(null, inflater, parent, attachToParent);
                    }else if(parameterTypes.length == 2
                                    && parameterTypes[0] == LayoutInflater.class
                                    && parameterTypes[1] == ViewGroup.class
                    ){
                        // This two-argument shape matches bindings generated for merge-root
                        // layouts; attachToParent is not passed in this form.
                        return (VB)method.invoke(null, inflater, parent);
                    }
                }
            }
            // Reached when no matching factory method exists on the class, for example after
            // shrinking has removed it. The catch below wraps this exception.
            throw new NullPointerException("Add -dontshrink to proguard file");
        }catch (Exception e) {
            // Wraps every failure, including exceptions thrown during inflation and the
            // NullPointerException above, in a RuntimeException with the original as its cause.
            throw new RuntimeException(e);
        }
    }
}
