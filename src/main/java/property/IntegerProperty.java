package property;

public abstract class IntegerProperty<T> extends Property2<T, Integer>{
    public IntegerProperty(String name){
        super(name);
    }

    public static void setIntValue(Integer object) {
        setIntValue(object.intValue());
    }

    /**
     * Final, so subclasses of this class cannot replace how values are written.
     */
    @Override
    public final void setValue(T object, Integer value) {
        setIntValue(value);
    }
}
