/*
 * Makes an int-valued Property2 writable by routing setValue into setIntValue.
 */
package property;

public abstract class IntegerProperty<T> extends Property2<T, Integer>{
    public IntegerProperty(String name){
        super(name);
    }

    public abstract void setIntValue(T object, int value);

    @Override
    public final void setValue(T object, Integer value) {
        // Unboxing a null Integer throws NullPointerException before setIntValue runs.
        setIntValue(object, value);
    }
}
