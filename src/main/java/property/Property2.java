/*
 * Names a value of type V read from objects of type T. Properties are read-only unless a subclass
 * overrides setValue.
 */
package property;

public abstract class Property2<T, V> {
    public final String name;

    public Property2(String name){
        this.name = name;
    }

    public void setValue(T object, V value){
        throw new UnsupportedOperationException("Property "+name+" is read-only");
    }

    public abstract V getValue(T object);
}
