/*
 * Value type wrapping a non-null encoding name, compared and hashed by that name alone.
 */
package unnamed;

import java.util.Objects;

public final class Encoding {
    private final String name;


    public Encoding(String name) {
        // A null name fails here with NullPointerException, so equals and hashCode never meet
        // null.
        this.name = Objects.requireNonNull(name, "name is null");
    }


    public static Encoding of(String name) {
        return new Encoding(name);
    }


    public String getName() {
        return this.name;
    }


    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof Encoding)) {
            return false;
        } else {
            Encoding that = (Encoding)other;
            return this.name.equals(that.name);
        }
    }


    @Override
    public int hashCode() {
        byte seed = 1;
        // The result is 1000003 XOR name.hashCode(), so equal names always give equal hashes, as
        // equals requires.
        int hash = seed * 1000003;
        hash ^= this.name.hashCode();
        return hash;
    }


    @Override
    public String toString() {
        return "Encoding{name=\"" + this.name + "\"}";
    }
}
