/*
 * Builds one ACTION_SEND intent with the stream, any text and a read grant on the URI, then opens
 * the system chooser. setChooserTitle and setStream are other names for setTitle and setFileUri.
 */
package share.system.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for the system-share library (not served): builds an ACTION_SEND intent with a content type, a file
 * stream (readable by the receiver), an optional text and a chooser title, and starts the system chooser.
 */
public final class Share {
    private final Builder builder;

    private Share(Builder builder) {
        this.builder = builder;
    }

    public void share() {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType(builder.contentType);
        send.putExtra(Intent.EXTRA_STREAM, builder.fileUri);
        if (builder.text != null) {
            send.putExtra(Intent.EXTRA_TEXT, builder.text);
        }
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        builder.activity.startActivity(Intent.createChooser(send, builder.title));
    }

    public void startChooser() {
        share();
    }

    public static final class Builder {
        private final Activity activity;
        private String contentType;
        private Uri fileUri;
        private String title;
        private String text;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder setFileUri(Uri fileUri) {
            this.fileUri = fileUri;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setChooserTitle(String title) {
            return setTitle(title);
        }

        public Builder setStream(Uri fileUri) {
            return setFileUri(fileUri);
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Share build() {
            return new Share(this);
        }
    }
}
