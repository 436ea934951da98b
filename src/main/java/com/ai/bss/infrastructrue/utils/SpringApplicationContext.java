/*
 * Lets code outside Spring reach the Spring context through static methods. Spring calls
 * setApplicationContext when it creates this component, which stores the context in a static
 * field, and every static lookup reads that field. Lookups must therefore run after Spring has
 * initialized this bean.
 */
package com.ai.bss.infrastructrue.utils;

import org.apache.log4j.Logger;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.DefaultListableBeanFactory;
import org.springframework.beans.factory.support.GenericBeanDefinition;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.core.annotation.Order;
import org.springframework.stereotype.Component;

@Component
@Order(value = 1)
public class SpringApplicationContext implements ApplicationContextAware {
  private  static  Logger log = Logger.getLogger(SpringApplicationContext.class);
  private static ApplicationContext applicationContext = null;

  @Override
  public void setApplicationContext(ApplicationContext context) throws BeansException {
    // Only the first context is kept; later calls leave it unchanged but still log it.
    if (SpringApplicationContext.applicationContext == null) {
      SpringApplicationContext.applicationContext = context;
    }
    log.info("SpringApplicationContext: " + applicationContext);
  }

  public static Object getBean(String name) throws BeansException {
    // Checks containsBean first, so an unknown name yields null instead of Spring's exception.
    if (applicationContext.containsBean(name)) {
      return applicationContext.getBean(name);
    }
    return null;
  }

  public static <T> T getBeanByClass(Class<T> clazz) throws BeansException {
    // Unlike getBean(Class), this lets Spring's exception propagate when no bean, or more than one
    // bean, matches the type.
    return applicationContext.getBean(clazz);
  }

  /**
   * 按类型获取Bean，获取失败时返回null
   */
  public static <T> T getBean(Class<T> clazz) {
    try {
      // Any failure is logged with its stack trace before null is returned.
      return applicationContext.getBean(clazz);
    } catch (Exception ex) {
      log.error("SpringApplicationContext getBean ",ex);
      return null;
    }
  }

  public static boolean containsBean(String name) {
    return applicationContext.containsBean(name);
  }

  public static ApplicationContext getApplicationContext() {
    return applicationContext;
  }

  /**
   * 通过类名，动态注册Bean
   */
  public static void registerBeanDefinition(Class<?> registerType) {
    // Registers under the fully qualified class name, so registering the same class twice targets
    // the same bean name. The cast requires the context's bean factory to be a
    // DefaultListableBeanFactory.
    BeanDefinition beanDefinition = new GenericBeanDefinition();
    // 设置对应Bean类型
    beanDefinition.setBeanClassName(registerType.getName());
    // 注册Bean
    DefaultListableBeanFactory defaultListableBeanFactory =
        (DefaultListableBeanFactory) applicationContext.getAutowireCapableBeanFactory();
    defaultListableBeanFactory.registerBeanDefinition(registerType.getName(), beanDefinition);
  }

}
