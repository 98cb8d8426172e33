/*
 * Exposes one mutable static int field, drawableId, with a fixed initial value.
 */
package viewmodel;

public abstract class IconResources {
    public static int drawableId = 2131231283;
}
