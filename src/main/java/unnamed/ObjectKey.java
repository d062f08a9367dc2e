/*
 * Glide cache Key that wraps any non-null object: equals and hashCode defer to that object, while
 * the disk cache digest is fed the bytes of its toString text in Key.CHARSET.
 */
package unnamed;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

public final class ObjectKey implements Key {
    public final Object object;

    public ObjectKey(Object obj) {
        // Rejecting null here lets equals, hashCode and updateDiskCacheKey dereference the object
        // without checks.
        Preconditions.checkNotNull(obj);
        this.object = obj;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The disk key depends only on the toString text, not on equals.
        messageDigest.update(this.object.toString().getBytes(Key.CHARSET));
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ObjectKey) {
            return this.object.equals(((ObjectKey) obj).object);
        }
        return false;
    }

    @Override
    public String toString() {
        return "ObjectKey{object=" + this.object + "}";
    }

    @Override
    public int hashCode() {
        return this.object.hashCode();
    }
}
