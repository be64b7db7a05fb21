// Stand-in for the com.github.anzewei.parallaxbacklayout library, which no registry serves: marks an
// activity that ParallaxHelper lets the user close by swiping from the left edge.
package com.github.anzewei.parallaxbacklayout;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ParallaxBack {
}
