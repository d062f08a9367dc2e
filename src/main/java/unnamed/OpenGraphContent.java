/*
 * Parcelable share content whose only typed property, the content type, lives under the "og:type"
 * key: the builder stores it through b and getContentType reads it through c. CREATOR rebuilds an
 * instance from a Parcel through the superclass constructor. Builder.readFrom reads a nested
 * OpenGraphContent from a parcel and copies it in through setFrom, which calls the superclass c
 * with the source and then sets og:type explicitly from the source's getter.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class OpenGraphContent extends bb0<OpenGraphContent, OpenGraphContent.Builder> {
    public static final Parcelable.Creator<OpenGraphContent> CREATOR = new Parcelable.Creator<OpenGraphContent>() {
        @Override
        public OpenGraphContent createFromParcel(final Parcel in) {
            return new OpenGraphContent(in);
        }

        @Override
        public OpenGraphContent[] newArray(final int size) {
            return new OpenGraphContent[size];
        }
    };

    public OpenGraphContent(final Builder builder) {
        super(builder);
    }

    public OpenGraphContent(final Parcel in) {
        super(in);
    }

    public String getContentType() {
        return c("og:type");
    }

    public static final class Builder
            extends bb0.a<OpenGraphContent, OpenGraphContent.Builder> {

        public Builder setContentType(final String contentType) {
            b("og:type", contentType);
            return this;
        }

        public OpenGraphContent build() {
            return new OpenGraphContent(this);
        }

        public Builder readFrom(final Parcel in) {
            final OpenGraphContent parsedOpenGraphContent =
                    in.readParcelable(OpenGraphContent.class.getClassLoader());
            return setFrom(parsedOpenGraphContent);
        }

        public Builder setFrom(final OpenGraphContent openGraphContent) {
            // A null source leaves the builder unchanged, so readFrom on a parcel holding null is
            // a no-op.
            if (openGraphContent == null) {
                return this;
            }
            super.c(openGraphContent);
            return setContentType(openGraphContent.getContentType());
        }
    }
}
