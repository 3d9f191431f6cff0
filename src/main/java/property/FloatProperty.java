/*
 * Makes a float-valued Property2 writable by routing setValue into setFloatValue.
 */
package property;

public abstract class FloatProperty<T> extends Property2<T, Float>{

    public FloatProperty(String name){
        super(name);
    }

    @Override
    public final void setValue(T object, Float value) {
        // Unboxing a null Float throws NullPointerException before the subclass runs.
        setFloatValue(object, value);
    }

    public abstract void setFloatValue(T object, float value);
}
