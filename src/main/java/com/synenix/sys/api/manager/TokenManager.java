/*
 * Persists the access token as a Parcelable in MMKV under the key "Authorization" and formats it
 * as a bearer header value. All methods lock on the class, so the nested calls that getToken makes
 * to get reenter the same lock.
 */
package com.synenix.sys.api.manager;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.library.util.MMKVUtil;

import java.io.Serializable;

/**
 * Token
 */
public class TokenManager implements Serializable {

    public final static String KEY_TOKEN = "Authorization";

    /**
     * Reads storage twice, once for the null check and once for the value. A token "abc" gives
     * "Bearer abc", and a stored Token whose access_token is null gives "Bearer null".
     */
    public synchronized static String getToken() {
        if (get() == null)
            return null;
        return String.format("Bearer %s", get().access_token);
    }

    public synchronized static boolean save(Token token) {
        return MMKVUtil.putParcelable(KEY_TOKEN, token);
    }

    public synchronized static Token get() {
        return MMKVUtil.getParcelable(KEY_TOKEN, Token.class);
    }

    public synchronized static void clean() {
        MMKVUtil.remove(KEY_TOKEN);
    }

    /**
     * Token holds only the access token string, which is written and read as a single Parcel
     * string.
     */
    public static class Token implements Parcelable {

        public String access_token;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.access_token);
        }

        public void readFromParcel(Parcel source) {
            this.access_token = source.readString();
        }

        public Token() {
        }

        protected Token(Parcel in) {
            this.access_token = in.readString();
        }

        public static final Creator<Token> CREATOR = new Creator<Token>() {
            @Override
            public Token createFromParcel(Parcel source) {
                return new Token(source);
            }

            @Override
            public Token[] newArray(int size) {
                return new Token[size];
            }
        };
    }
}
