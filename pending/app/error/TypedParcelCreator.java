/*
 * Builds instances of many Cast and FIDO parcelable types from a Parcel: one creator class serves
 * all of them, and the int given at construction picks the type. newArray and createFromParcel
 * both switch on that same int, so the mapping from kind to type must stay the same in both
 * switches. Kinds 0 to 28 each have a case, and every other value falls to RegisterRequestParams.
 * Most kinds read a bounded run of header-prefixed fields: the value from c_2.S marks where the
 * run stops, each header's low 16 bits pick a local variable, and those locals feed a constructor
 * or direct field stores. Kinds 0 and 27 instead read a single int or a single string.
 */
package app.error;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.bumptech.glide.c_2;
import com.google.android.gms.cast.AdBreakClipInfo;
import com.google.android.gms.cast.AdBreakInfo;
import com.google.android.gms.cast.AdBreakStatus;
import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.CredentialsData;
import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.cast.MediaError;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLiveSeekableRange;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueContainerMetadata;
import com.google.android.gms.cast.MediaQueueData;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.SessionState;
import com.google.android.gms.cast.TextTrackStyle;
import com.google.android.gms.cast.VastAdsRequest;
import com.google.android.gms.cast.VideoInfo;
import com.google.android.gms.cast.internal.zzaa;
import com.google.android.gms.cast.zzar;
import com.google.android.gms.cast.zzat;
import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.fido.common.Transport;
import com.google.android.gms.fido.fido2.api.common.ErrorCode;
import com.google.android.gms.fido.fido2.api.common.FidoAppIdExtension;
import com.google.android.gms.fido.u2f.api.common.ChannelIdValue;
import com.google.android.gms.fido.u2f.api.common.KeyHandle;
import com.google.android.gms.fido.u2f.api.common.ProtocolVersion;
import com.google.android.gms.fido.u2f.api.common.RegisterRequest;
import com.google.android.gms.fido.u2f.api.common.RegisterRequestParams;
import com.google.android.gms.fido.u2f.api.common.RegisteredKey;

import app.tasks.TaskPatterns;
import protocol.VersionException;

import java.util.ArrayList;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single instance produces one type for its whole life, because the kind is final and is set
 * only by the constructor.
 */
public final class TypedParcelCreator implements Parcelable.Creator {
    // Selects which parcelable type this creator reads and builds.
    public final int kind;

    /**
     * Stores the kind without a range check, so an unexpected value quietly produces
     * RegisterRequestParams rather than failing here.
     */
    public TypedParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object[] newArray(int size) {
        // Each case returns an array typed to the same class that createFromParcel builds for that
        // kind, so kind 9 gives a MediaInfo array. The slots start out null.
        switch (kind) {
            case 0:
                return new ErrorCode[size];
            case 1:
                return new FidoAppIdExtension[size];
            case 2:
                return new AdBreakClipInfo[size];
            case 3:
                return new CredentialsData[size];
            case 4:
                return new zzar[size];
            case 5:
                return new zzat[size];
            case 6:
                return new AdBreakInfo[size];
            case 7:
                return new LaunchOptions[size];
            case 8:
                return new MediaError[size];
            case 9:
                return new MediaInfo[size];
            case 10:
                return new MediaLiveSeekableRange[size];
            case 11:
                return new AdBreakStatus[size];
            case 12:
                return new MediaLoadRequestData[size];
            case 13:
                return new MediaMetadata[size];
            case 14:
                return new MediaQueueContainerMetadata[size];
            case 15:
                return new MediaQueueData[size];
            case 16:
                return new MediaQueueItem[size];
            case 17:
                return new MediaStatus[size];
            case 18:
                return new MediaTrack[size];
            case 19:
                return new ApplicationMetadata[size];
            case 20:
                return new SessionState[size];
            case 21:
                return new TextTrackStyle[size];
            case 22:
                return new VastAdsRequest[size];
            case 23:
                return new VideoInfo[size];
            case 24:
                return new CastDevice[size];
            case 25:
                return new ChannelIdValue[size];
            case 26:
                return new KeyHandle[size];
            case 27:
                return new ProtocolVersion[size];
            case 28:
                return new RegisterRequest[size];
            // Covers kind 29 and every unlisted value. This matches the default branch of
            // createFromParcel, so both methods agree on RegisterRequestParams for those kinds.
            default:
                return new RegisterRequestParams[size];
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Every header-driven case has the same shape. Locals start at defaults (null, 0, 0.0 or
        // false), and a default stands when its id never appears. The loop reads one int header
        // per field, and casting it to char keeps only the low 16 bits as the field id. A repeated
        // id overwrites the earlier value, so the last one wins. Example: a header of 0x00080003
        // casts to id 3.
        switch (kind) {
            case 0:
                // Kind 0 has no header or end marker: it reads one raw int and hands it to
                // ErrorCode.e. The exception from that call is rethrown as
                // IllegalArgumentException with the original as its cause, because
                // createFromParcel declares no checked exceptions.
                try {
                    return ErrorCode.e(parcel.readInt());
                } catch (BannerClickStore e) {
                    throw new IllegalArgumentException(e);
                }
            case 1: {
                // The loop compares the parcel's data position with this value, so it bounds this
                // object's fields; reading goes on until the position reaches or passes it.
                int end = c_2.S(parcel);
                String field2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only id 2 is kept, so a single if stands in for a switch. Every other id,
                    // including id 1, goes to c_2.Q with its header.
                    if (((char) header) != 2) {
                        c_2.Q(header, parcel);
                    } else {
                        field2 = c_2.n(header, parcel);
                    }
                }
                // Made once the loop exits and before the object is built, with the same end
                // value. Every header-driven case below makes this call at the same point.
                c_2.v(end, parcel);
                // An absent id 2 leaves the argument null.
                return new FidoAppIdExtension(field2);
            }
            case 2: {
                // AdBreakClipInfo uses ids 2 to 13. Ids 4 and 11 go through c_2.N into long
                // locals, id 13 is a nested VastAdsRequest read with that type's CREATOR, and all
                // the others are strings.
                int end = c_2.S(parcel);
                String field2 = null;
                String field3 = null;
                String field5 = null;
                String field6 = null;
                String field7 = null;
                String field8 = null;
                String field9 = null;
                String field10 = null;
                String field12 = null;
                long field4 = 0;
                long field11 = 0;
                VastAdsRequest vastAdsRequest = null;
                // This loop leaves only by returning from inside, so the end check sits at the top
                // of each pass instead of in a while condition. An empty run returns all defaults
                // on the first pass.
                while (true) {
                    // latestField2 is copied from field2 at the top of each pass, changed only by
                    // id 2, and written back at the bottom, so field2 ends as the last id-2 value
                    // read. Example: ids 2 ("a"), 5, 2 ("b") leave field2 as "b". At the end check
                    // latestField2 equals field2, which is why the constructor can take it.
                    String latestField2 = field2;
                    if (parcel.dataPosition() >= end) {
                        c_2.v(end, parcel);
                        // Arguments follow id order 2 to 13, with the two longs at the positions
                        // of ids 4 and 11.
                        return new AdBreakClipInfo(latestField2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, vastAdsRequest);
                    }
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            latestField2 = c_2.n(header, parcel);
                            break;
                        case 3:
                            field3 = c_2.n(header, parcel);
                            break;
                        case 4:
                            field4 = c_2.N(header, parcel);
                            break;
                        case 5:
                            field5 = c_2.n(header, parcel);
                            break;
                        case 6:
                            field6 = c_2.n(header, parcel);
                            break;
                        case 7:
                            field7 = c_2.n(header, parcel);
                            break;
                        case 8:
                            field8 = c_2.n(header, parcel);
                            break;
                        case 9:
                            field9 = c_2.n(header, parcel);
                            break;
                        case 10:
                            field10 = c_2.n(header, parcel);
                            break;
                        case 11:
                            field11 = c_2.N(header, parcel);
                            break;
                        case 12:
                            field12 = c_2.n(header, parcel);
                            break;
                        case 13:
                            // A nested object is read through the CREATOR passed in, so its own
                            // fields are handled by that creator and not by this loop.
                            vastAdsRequest = (VastAdsRequest) c_2.m(parcel, header, VastAdsRequest.CREATOR);
                            break;
                        default:
                            c_2.Q(header, parcel);
                            break;
                    }
                    // This write-back keeps field2 in step. Without it, each id-2 value would be
                    // lost on the next pass, because latestField2 is reset from field2.
                    field2 = latestField2;
                }
            }
            case 3: {
                // CredentialsData is the one Cast type here that uses id 1. The constructor takes
                // id 1 first and id 2 second, even though field2 is declared first.
                int end = c_2.S(parcel);
                String field2 = null;
                String field1 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        field1 = c_2.n(header, parcel);
                    } else if (c != 2) {
                        c_2.Q(header, parcel);
                    } else {
                        field2 = c_2.n(header, parcel);
                    }
                }
                c_2.v(end, parcel);
                return new CredentialsData(field1, field2);
            }
            case 4: {
                // Three float ids, 2 to 4, are read through c_2.J. The chained tests check 2
                // first, then anything that is not 3, then 4, so id 3 ends up in the last else.
                int end = c_2.S(parcel);
                float field2 = 0.0f;
                float field3 = 0.0f;
                float field4 = 0.0f;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 2) {
                        field2 = c_2.J(header, parcel);
                    } else if (c != 3) {
                        if (c != 4) {
                            c_2.Q(header, parcel);
                        } else {
                            field4 = c_2.J(header, parcel);
                        }
                    } else {
                        field3 = c_2.J(header, parcel);
                    }
                }
                c_2.v(end, parcel);
                // Arguments follow id order 2, 3, 4, and an absent id leaves 0.0f.
                return new zzar(field2, field3, field4);
            }
            case 5: {
                // zzat is made of two optional zzar values, ids 2 and 3, each read through
                // zzar.CREATOR. Either one stays null when its id is absent.
                int end = c_2.S(parcel);
                zzar field2 = null;
                zzar field3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 2) {
                        field2 = (zzar) c_2.m(parcel, header, zzar.CREATOR);
                    } else if (c != 3) {
                        c_2.Q(header, parcel);
                    } else {
                        field3 = (zzar) c_2.m(parcel, header, zzar.CREATOR);
                    }
                }
                c_2.v(end, parcel);
                return new zzat(field2, field3);
            }
            case 6: {
                // AdBreakInfo: ids 2 and 4 are longs, ids 5, 7 and 8 are booleans read through
                // c_2.F, id 3 is a string, and id 6 is a string array read through c_2.o.
                int end = c_2.S(parcel);
                long field2 = 0;
                String field3 = null;
                long field4 = 0;
                boolean field5 = false;
                String[] field6 = null;
                boolean field7 = false;
                boolean field8 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            field2 = c_2.N(header, parcel);
                            break;
                        case 3:
                            field3 = c_2.n(header, parcel);
                            break;
                        case 4:
                            field4 = c_2.N(header, parcel);
                            break;
                        case 5:
                            field5 = c_2.F(header, parcel);
                            break;
                        case 6:
                            field6 = c_2.o(header, parcel);
                            break;
                        case 7:
                            field7 = c_2.F(header, parcel);
                            break;
                        case 8:
                            field8 = c_2.F(header, parcel);
                            break;
                        default:
                            c_2.Q(header, parcel);
                            break;
                    }
                }
                c_2.v(end, parcel);
                // All seven values are passed in id order, 2 to 8.
                return new AdBreakInfo(field2, field3, field4, field5, field6, field7, field8);
            }
            case 7: {
                // LaunchOptions takes ids 2 to 5 in id order: a boolean, a string, a boolean, then
                // the nested CredentialsData. That last value stays null when id 5 is absent.
                int end = c_2.S(parcel);
                String field3 = null;
                boolean field2 = false;
                CredentialsData credentialsData = null;
                boolean field4 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 2) {
                        field2 = c_2.F(header, parcel);
                    } else if (c == 3) {
                        field3 = c_2.n(header, parcel);
                    } else if (c == 4) {
                        field4 = c_2.F(header, parcel);
                    } else if (c != 5) {
                        c_2.Q(header, parcel);
                    } else {
                        credentialsData = (CredentialsData) c_2.m(parcel, header, CredentialsData.CREATOR);
                    }
                }
                c_2.v(end, parcel);
                return new LaunchOptions(field2, field3, field4, credentialsData);
            }
            case 8: {
                // MediaError: id 4 goes into a boxed Integer read through c_2.M, so an absent id 4
                // stays null rather than 0. Id 6 is a string that becomes JSON after the loop.
                int end = c_2.S(parcel);
                long field3 = 0;
                String field2 = null;
                Integer field4 = null;
                String field5 = null;
                String field6 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 2) {
                        field2 = c_2.n(header, parcel);
                    } else if (c == 3) {
                        field3 = c_2.N(header, parcel);
                    } else if (c == 4) {
                        field4 = c_2.M(header, parcel);
                    } else if (c == 5) {
                        field5 = c_2.n(header, parcel);
                    } else if (c != 6) {
                        c_2.Q(header, parcel);
                    } else {
                        field6 = c_2.n(header, parcel);
                    }
                }
                c_2.v(end, parcel);
                Pattern pattern = TaskPatterns.pattern;
                JSONObject jsonObject = null;
                // Id 6 is parsed after the loop. A null string and text that fails as JSON both
                // leave jsonObject null, so bad JSON is dropped without an error and the
                // MediaError is still built.
                if (field6 != null) {
                    try {
                        jsonObject = new JSONObject(field6);
                    } catch (JSONException ignored) {
                    }
                }
                // Arguments follow id order 2 to 6, with the JSON object taking the place of the
                // id-6 string.
                return new MediaError(field2, field3, field4, field5, jsonObject);
            }
            case 9: {
                // MediaInfo reads ids 2 to 18 into seventeen constructor arguments in id order.
                // Ids 7, 10 and 11 are lists read with the MediaTrack, AdBreakInfo and
                // AdBreakClipInfo creators. Ids 5, 8 and 13 are single nested objects, and ids 6
                // and 14 are longs.
                int end = c_2.S(parcel);
                String field2 = null;
                int field3 = 0;
                String field4 = null;
                MediaMetadata mediaMetadata = null;
                long field6 = 0;
                ArrayList field7 = null;
                TextTrackStyle textTrackStyle = null;
                String field9 = null;
                ArrayList field10 = null;
                ArrayList field11 = null;
                String field12 = null;
                VastAdsRequest vastAdsRequest = null;
                long field14 = 0;
                String field15 = null;
                String field16 = null;
                String field17 = null;
                String field18 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            field2 = c_2.n(header, parcel);
                            break;
                        case 3:
                            // Id 3 is the only int here, read through c_2.L. It defaults to 0 when
                            // absent.
                            field3 = c_2.L(header, parcel);
                            break;
                        case 4:
                            field4 = c_2.n(header, parcel);
                            break;
                        case 5:
                            mediaMetadata = (MediaMetadata) c_2.m(parcel, header, MediaMetadata.CREATOR);
                            break;
                        case 6:
                            field6 = c_2.N(header, parcel);
                            break;
                        case 7:
                            field7 = c_2.r(parcel, header, MediaTrack.CREATOR);
                            break;
                        case 8:
                            textTrackStyle = (TextTrackStyle) c_2.m(parcel, header, TextTrackStyle.CREATOR);
                            break;
                        case 9:
                            field9 = c_2.n(header, parcel);
                            break;
                        case 10:
                            field10 = c_2.r(parcel, header, AdBreakInfo.CREATOR);
                            break;
                        case 11:
                            field11 = c_2.r(parcel, header, AdBreakClipInfo.CREATOR);
                            break;
                        case 12:
                            field12 = c_2.n(header, parcel);
                            break;
                        case 13:
                            vastAdsRequest = (VastAdsRequest) c_2.m(parcel, header, VastAdsRequest.CREATOR);
                            break;
                        case 14:
                            field14 = c_2.N(header, parcel);
                            break;
                        case 15:
                            field15 = c_2.n(header, parcel);
                            break;
                        case 16:
                            field16 = c_2.n(header, parcel);
                            break;
                        case 17:
                            field17 = c_2.n(header, parcel);
                            break;
                        case 18:
                            field18 = c_2.n(header, parcel);
                            break;
                        default:
                            c_2.Q(header, parcel);
                            break;
                    }
                }
                c_2.v(end, parcel);
                // Absent lists and nested objects stay null, and the two longs stay 0.
                return new MediaInfo(field2, field3, field4, mediaMetadata, field6, field7, textTrackStyle, field9, field10, field11, field12, vastAdsRequest, field14, field15, field16, field17, field18);
            }
            case 10: {
                // MediaLiveSeekableRange reads two longs (ids 2 and 3) and two booleans (ids 4 and
                // 5), passed in id order.
                int end = c_2.S(parcel);
                long field2 = 0;
                long field3 = 0;
                boolean field4 = false;
                boolean field5 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 2) {
                        field2 = c_2.N(header, parcel);
                    } else if (c == 3) {
                        field3 = c_2.N(header, parcel);
                    } else if (c == 4) {
                        field4 = c_2.F(header, parcel);
                    } else if (c != 5) {
                        c_2.Q(header, parcel);
                    } else {
                        field5 = c_2.F(header, parcel);
                    }
                }
                c_2.v(end, parcel);
                return new MediaLiveSeekableRange(field2, field3, field4, field5);
            }
            case 11: {
                // AdBreakStatus reads longs at ids 2, 3 and 6 and strings at ids 4 and 5.
                int end = c_2.S(parcel);
                long field2 = 0;
                long field3 = 0;
                long field6 = 0;
                String field4 = null;
                String field5 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 2) {
                        field2 = c_2.N(header, parcel);
                    } else if (c == 3) {
                        field3 = c_2.N(header, parcel);
                    } else if (c == 4) {
                        field4 = c_2.n(header, parcel);
                    } else if (c == 5) {
                        field5 = c_2.n(header, parcel);
                    } else if (c != 6) {
                        c_2.Q(header, parcel);
                    } else {
                        field6 = c_2.N(header, parcel);
                    }
                }
                c_2.v(end, parcel);
                // The constructor takes the two strings of ids 4 and 5 first, then the longs of
                // ids 2, 3 and 6. Swapping two of the longs would still compile, so this order
                // must be checked by hand whenever ids change.
                return new AdBreakStatus(field4, field5, field2, field3, field6);
            }
            case 12: {
                // MediaLoadRequestData reads ids 2 to 13. Id 4 is a boxed Boolean read through
                // c_2.G, id 6 a double, id 7 a long array read through c_2.l, and id 8 a string
                // that is turned into JSON after the loop.
                int end = c_2.S(parcel);
                MediaInfo mediaInfo = null;
                MediaQueueData mediaQueueData = null;
                Boolean field4 = null;
                long field5 = 0;
                double field6 = 0.0d;
                long[] field7 = null;
                String field8 = null;
                String field9 = null;
                String field10 = null;
                String field11 = null;
                String field12 = null;
                long field13 = 0;
                while (parcel.dataPosition() < end) {
                    // Saves field4 before each header, so that the restore at the bottom of the
                    // pass can put it back.
                    Boolean previousField4 = field4;
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            mediaInfo = (MediaInfo) c_2.m(parcel, header, MediaInfo.CREATOR);
                            break;
                        case 3:
                            mediaQueueData = (MediaQueueData) c_2.m(parcel, header, MediaQueueData.CREATOR);
                            break;
                        case 4:
                            field4 = c_2.G(header, parcel);
                            // This continue skips the restore, so id 4 is the only branch that
                            // keeps a new field4. A break here would restore the saved value and
                            // lose the read. Example: ids 4 (true) then 5 leave field4 true,
                            // because the id-5 pass saves true and restores true.
                            continue;
                        case 5:
                            field5 = c_2.N(header, parcel);
                            break;
                        case 6:
                            field6 = c_2.H(header, parcel);
                            break;
                        case 7:
                            field7 = c_2.l(header, parcel);
                            break;
                        case 8:
                            field8 = c_2.n(header, parcel);
                            break;
                        case 9:
                            field9 = c_2.n(header, parcel);
                            break;
                        case 10:
                            field10 = c_2.n(header, parcel);
                            break;
                        case 11:
                            field11 = c_2.n(header, parcel);
                            break;
                        case 12:
                            field12 = c_2.n(header, parcel);
                            break;
                        case 13:
                            field13 = c_2.N(header, parcel);
                            break;
                        default:
                            c_2.Q(header, parcel);
                            break;
                    }
                    // Runs for every id except 4. Those passes never touch field4, so restoring it
                    // leaves the value unchanged.
                    field4 = previousField4;
                }
                c_2.v(end, parcel);
                Object unused = MediaLoadRequestData.n;
                Pattern pattern = TaskPatterns.pattern;
                JSONObject jsonObject = null;
                // Same handling as kind 8: a null or unparseable id-8 string leaves the JSON
                // argument null without an error.
                if (field8 != null) {
                    try {
                        jsonObject = new JSONObject(field8);
                    } catch (JSONException ignored) {
                    }
                }
                // Arguments follow id order 2 to 13, with the JSON object in the place of id 8.
                return new MediaLoadRequestData(mediaInfo, mediaQueueData, field4, field5, field6, field7, jsonObject, field9, field10, field11, field12, field13);
            }
            case 13: {
                // MediaMetadata: id 2 is a WebImage list, id 3 a Bundle read through c_2.f, and id
                // 4 an int. They are passed in that order, and absent values stay null or 0.
                int end = c_2.S(parcel);
                ArrayList field2 = null;
                Bundle bundle = null;
                int field4 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 2) {
                        field2 = c_2.r(parcel, header, WebImage.CREATOR);
                    } else if (c == 3) {
                        bundle = c_2.f(header, parcel);
                    } else if (c != 4) {
                        c_2.Q(header, parcel);
                    } else {
                        field4 = c_2.L(header, parcel);
                    }
                }
                c_2.v(end, parcel);
                return new MediaMetadata(field2, bundle, field4);
            }
            case 14: {
                // MediaQueueContainerMetadata reads an int (id 2), a string (id 3), lists of
                // MediaMetadata and WebImage (ids 4 and 5) and a double (id 6).
                int end = c_2.S(parcel);
                String field3 = null;
                int field2 = 0;
                ArrayList field4 = null;
                ArrayList field5 = null;
                double field6 = 0.0d;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 2) {
                        field2 = c_2.L(header, parcel);
                    } else if (c == 3) {
                        field3 = c_2.n(header, parcel);
                    } else if (c == 4) {
                        field4 = c_2.r(parcel, header, MediaMetadata.CREATOR);
                    } else if (c == 5) {
                        field5 = c_2.r(parcel, header, WebImage.CREATOR);
                    } else if (c != 6) {
                        c_2.Q(header, parcel);
                    } else {
                        field6 = c_2.H(header, parcel);
                    }
                }
                c_2.v(end, parcel);
                // Built with the no-argument constructor and then filled directly. Ids 2 to 6 go
                // to fields a to e in order, so field2 goes to a and field3 to b, even though
                // field3 is declared first.
                MediaQueueContainerMetadata mediaQueueContainerMetadata = new MediaQueueContainerMetadata();
                mediaQueueContainerMetadata.a = field2;
                mediaQueueContainerMetadata.b = field3;
                mediaQueueContainerMetadata.c = field4;
                mediaQueueContainerMetadata.d = field5;
                mediaQueueContainerMetadata.e = field6;
                return mediaQueueContainerMetadata;
            }
            case 15: {
                // MediaQueueData reads ids 2 to 11. Ids 4, 7 and 9 are ints, id 6 is a nested
                // container metadata, id 8 a list of MediaQueueItem, id 10 a long and id 11 a
                // boolean.
                int end = c_2.S(parcel);
                MediaQueueContainerMetadata mediaQueueContainerMetadata = null;
                ArrayList field8 = null;
                String field2 = null;
                String field3 = null;
                String field5 = null;
                int field4 = 0;
                int field7 = 0;
                int field9 = 0;
                boolean field11 = false;
                long field10 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            field2 = c_2.n(header, parcel);
                            break;
                        case 3:
                            field3 = c_2.n(header, parcel);
                            break;
                        case 4:
                            field4 = c_2.L(header, parcel);
                            break;
                        case 5:
                            field5 = c_2.n(header, parcel);
                            break;
                        case 6:
                            mediaQueueContainerMetadata = (MediaQueueContainerMetadata) c_2.m(parcel, header, MediaQueueContainerMetadata.CREATOR);
                            break;
                        case 7:
                            field7 = c_2.L(header, parcel);
                            break;
                        case 8:
                            field8 = c_2.r(parcel, header, MediaQueueItem.CREATOR);
                            break;
                        case 9:
                            field9 = c_2.L(header, parcel);
                            break;
                        case 10:
                            field10 = c_2.N(header, parcel);
                            break;
                        case 11:
                            field11 = c_2.F(header, parcel);
                            break;
                        default:
                            c_2.Q(header, parcel);
                            break;
                    }
                }
                c_2.v(end, parcel);
                // Filled the same way as kind 14. Ids 2 to 11 go to fields a to j in order, with
                // the nested container of id 6 stored in e and the item list of id 8 in g.
                MediaQueueData mediaQueueData = new MediaQueueData();
                mediaQueueData.a = field2;
                mediaQueueData.b = field3;
                mediaQueueData.c = field4;
                mediaQueueData.d = field5;
                mediaQueueData.e = mediaQueueContainerMetadata;
                mediaQueueData.f = field7;
                mediaQueueData.g = field8;
                mediaQueueData.h = field9;
                mediaQueueData.i = field10;
                mediaQueueData.j = field11;
                return mediaQueueData;
            }
            case 16: {
                // MediaQueueItem: id 2 is a nested MediaInfo, id 3 an int, id 4 a boolean, ids 5
                // to 7 doubles read through c_2.H, id 8 a long array and id 9 a string.
                int end = c_2.S(parcel);
                MediaInfo mediaInfo = null;
                double field5 = 0.0d;
                double field6 = 0.0d;
                double field7 = 0.0d;
                int field3 = 0;
                long[] field8 = null;
                String field9 = null;
                boolean field4 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            mediaInfo = (MediaInfo) c_2.m(parcel, header, MediaInfo.CREATOR);
                            break;
                        case 3:
                            field3 = c_2.L(header, parcel);
                            break;
                        case 4:
                            field4 = c_2.F(header, parcel);
                            break;
                        case 5:
                            field5 = c_2.H(header, parcel);
                            break;
                        case 6:
                            field6 = c_2.H(header, parcel);
                            break;
                        case 7:
                            field7 = c_2.H(header, parcel);
                            break;
                        case 8:
                            field8 = c_2.l(header, parcel);
                            break;
                        case 9:
                            field9 = c_2.n(header, parcel);
                            break;
                        default:
                            c_2.Q(header, parcel);
                            break;
                    }
                }
                c_2.v(end, parcel);
                // Arguments follow id order 2 to 9, so the boolean of id 4 comes before the three
                // doubles.
                return new MediaQueueItem(mediaInfo, field3, field4, field5, field6, field7, field8, field9);
            }
            case 17: {
                // MediaStatus reads ids 2 to 22. The locals are declared out of id order;
                // mediaInfo, for example, is declared last but is id 2.
                int end = c_2.S(parcel);
                MediaLiveSeekableRange mediaLiveSeekableRange = null;
                MediaQueueData mediaQueueData = null;
                ArrayList field17 = null;
                double field5 = 0.0d;
                double field10 = 0.0d;
                long field3 = 0;
                long field8 = 0;
                long field9 = 0;
                int field4 = 0;
                int field6 = 0;
                int field7 = 0;
                boolean field11 = false;
                int field13 = 0;
                int field14 = 0;
                int field16 = 0;
                boolean field18 = false;
                AdBreakStatus adBreakStatus = null;
                VideoInfo videoInfo = null;
                long[] field12 = null;
                String field15 = null;
                MediaInfo mediaInfo = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            mediaInfo = (MediaInfo) c_2.m(parcel, header, MediaInfo.CREATOR);
                            break;
                        case 3:
                            field3 = c_2.N(header, parcel);
                            break;
                        case 4:
                            field4 = c_2.L(header, parcel);
                            break;
                        case 5:
                            field5 = c_2.H(header, parcel);
                            break;
                        case 6:
                            field6 = c_2.L(header, parcel);
                            break;
                        case 7:
                            field7 = c_2.L(header, parcel);
                            break;
                        case 8:
                            field8 = c_2.N(header, parcel);
                            break;
                        case 9:
                            field9 = c_2.N(header, parcel);
                            break;
                        case 10:
                            field10 = c_2.H(header, parcel);
                            break;
                        case 11:
                            field11 = c_2.F(header, parcel);
                            break;
                        case 12:
                            field12 = c_2.l(header, parcel);
                            break;
                        case 13:
                            field13 = c_2.L(header, parcel);
                            break;
                        case 14:
                            field14 = c_2.L(header, parcel);
                            break;
                        case 15:
                            field15 = c_2.n(header, parcel);
                            break;
                        case 16:
                            field16 = c_2.L(header, parcel);
                            break;
                        case 17:
                            field17 = c_2.r(parcel, header, MediaQueueItem.CREATOR);
                            break;
                        case 18:
                            field18 = c_2.F(header, parcel);
                            break;
                        case 19:
                            adBreakStatus = (AdBreakStatus) c_2.m(parcel, header, AdBreakStatus.CREATOR);
                            break;
                        case 20:
                            videoInfo = (VideoInfo) c_2.m(parcel, header, VideoInfo.CREATOR);
                            break;
                        case 21:
                            mediaLiveSeekableRange = (MediaLiveSeekableRange) c_2.m(parcel, header, MediaLiveSeekableRange.CREATOR);
                            break;
                        case 22:
                            mediaQueueData = (MediaQueueData) c_2.m(parcel, header, MediaQueueData.CREATOR);
                            break;
                        default:
                            c_2.Q(header, parcel);
                            break;
                    }
                }
                c_2.v(end, parcel);
                // The constructor takes every value in id order: mediaInfo (id 2) first, then ids
                // 3 to 18, then the four nested objects of ids 19 to 22. Any id that is absent
                // passes its default.
                return new MediaStatus(mediaInfo, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13, field14, field15, field16, field17, field18, adBreakStatus, videoInfo, mediaLiveSeekableRange, mediaQueueData);
            }
            case 18: {
                // MediaTrack: id 2 is a long, ids 3 and 8 are ints, ids 4 to 7 are strings, id 9
                // is a list read through c_2.p, and id 10 is a string that is parsed into JSON
                // after the loop.
                int end = c_2.S(parcel);
                String field10 = null;
                long field2 = 0;
                int field3 = 0;
                String field4 = null;
                String field5 = null;
                String field6 = null;
                String field7 = null;
                int field8 = 0;
                ArrayList field9 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            field2 = c_2.N(header, parcel);
                            break;
                        case 3:
                            field3 = c_2.L(header, parcel);
                            break;
                        case 4:
                            field4 = c_2.n(header, parcel);
                            break;
                        case 5:
                            field5 = c_2.n(header, parcel);
                            break;
                        case 6:
                            field6 = c_2.n(header, parcel);
                            break;
                        case 7:
                            field7 = c_2.n(header, parcel);
                            break;
                        case 8:
                            field8 = c_2.L(header, parcel);
                            break;
                        case 9:
                            field9 = c_2.p(header, parcel);
                            break;
                        case 10:
                            field10 = c_2.n(header, parcel);
                            break;
                        default:
                            c_2.Q(header, parcel);
                            break;
                    }
                }
                c_2.v(end, parcel);
                Pattern pattern = TaskPatterns.pattern;
                JSONObject jsonObject = null;
                // A null or unparseable id-10 string leaves the JSON argument null, and the track
                // is still built.
                if (field10 != null) {
                    try {
                        jsonObject = new JSONObject(field10);
                    } catch (JSONException ignored) {
                    }
                }
                return new MediaTrack(field2, field3, field4, field5, field6, field7, field8, field9, jsonObject);
            }
            case 19: {
                // ApplicationMetadata has no local for id 4, so the ten constructor arguments run
                // ids 2 and 3, then 5 to 12. Ids 10 and 11 are boxed Booleans read through c_2.G,
                // so they stay null when absent. Id 7 is a Uri read with Uri.CREATOR.
                int end = c_2.S(parcel);
                String field2 = null;
                String field3 = null;
                ArrayList field5 = null;
                String field6 = null;
                Uri uri = null;
                String field8 = null;
                String field9 = null;
                Boolean field10 = null;
                Boolean field11 = null;
                int field12 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            field2 = c_2.n(header, parcel);
                            break;
                        case 3:
                            field3 = c_2.n(header, parcel);
                            break;
                        case 4:
                            // The image list is read to move past it but is not kept.
                            c_2.r(parcel, header, WebImage.CREATOR);
                            break;
                        case 5:
                            field5 = c_2.p(header, parcel);
                            break;
                        case 6:
                            field6 = c_2.n(header, parcel);
                            break;
                        case 7:
                            uri = (Uri) c_2.m(parcel, header, Uri.CREATOR);
                            break;
                        case 8:
                            field8 = c_2.n(header, parcel);
                            break;
                        case 9:
                            field9 = c_2.n(header, parcel);
                            break;
                        case 10:
                            field10 = c_2.G(header, parcel);
                            break;
                        case 11:
                            field11 = c_2.G(header, parcel);
                            break;
                        case 12:
                            field12 = c_2.L(header, parcel);
                            break;
                        default:
                            c_2.Q(header, parcel);
                            break;
                    }
                }
                c_2.v(end, parcel);
                return new ApplicationMetadata(field2, field3, field5, field6, uri, field8, field9, field10, field11, field12);
            }
            case 20: {
                // SessionState reads a nested MediaLoadRequestData at id 2 and a string at id 3.
                int end = c_2.S(parcel);
                String field3 = null;
                MediaLoadRequestData mediaLoadRequestData = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 2) {
                        mediaLoadRequestData = (MediaLoadRequestData) c_2.m(parcel, header, MediaLoadRequestData.CREATOR);
                    } else if (c != 3) {
                        c_2.Q(header, parcel);
                    } else {
                        field3 = c_2.n(header, parcel);
                    }
                }
                c_2.v(end, parcel);
                Pattern pattern = TaskPatterns.pattern;
                JSONObject jsonObject = null;
                // The id-3 string becomes the JSON argument. It is null when id 3 is absent or
                // does not parse.
                if (field3 != null) {
                    try {
                        jsonObject = new JSONObject(field3);
                    } catch (JSONException ignored) {
                    }
                }
                return new SessionState(mediaLoadRequestData, jsonObject);
            }
            case 21: {
                // TextTrackStyle: id 2 is the only float, ids 10 and 13 are strings, and every
                // other id from 3 to 12 is an int read through c_2.L.
                int end = c_2.S(parcel);
                float field2 = 0.0f;
                String field10 = null;
                String field13 = null;
                int field3 = 0;
                int field4 = 0;
                int field5 = 0;
                int field6 = 0;
                int field7 = 0;
                int field8 = 0;
                int field9 = 0;
                int field11 = 0;
                int field12 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            field2 = c_2.J(header, parcel);
                            break;
                        case 3:
                            field3 = c_2.L(header, parcel);
                            break;
                        case 4:
                            field4 = c_2.L(header, parcel);
                            break;
                        case 5:
                            field5 = c_2.L(header, parcel);
                            break;
                        case 6:
                            field6 = c_2.L(header, parcel);
                            break;
                        case 7:
                            field7 = c_2.L(header, parcel);
                            break;
                        case 8:
                            field8 = c_2.L(header, parcel);
                            break;
                        case 9:
                            field9 = c_2.L(header, parcel);
                            break;
                        case 10:
                            field10 = c_2.n(header, parcel);
                            break;
                        case 11:
                            field11 = c_2.L(header, parcel);
                            break;
                        case 12:
                            field12 = c_2.L(header, parcel);
                            break;
                        case 13:
                            field13 = c_2.n(header, parcel);
                            break;
                        default:
                            c_2.Q(header, parcel);
                            break;
                    }
                }
                c_2.v(end, parcel);
                // All twelve values are passed in id order, 2 to 13.
                return new TextTrackStyle(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13);
            }
            case 22: {
                // VastAdsRequest reads two strings, ids 2 and 3, and passes them in that order.
                // Either may stay null.
                int end = c_2.S(parcel);
                String field2 = null;
                String field3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 2) {
                        field2 = c_2.n(header, parcel);
                    } else if (c != 3) {
                        c_2.Q(header, parcel);
                    } else {
                        field3 = c_2.n(header, parcel);
                    }
                }
                c_2.v(end, parcel);
                return new VastAdsRequest(field2, field3);
            }
            case 23: {
                // VideoInfo reads three ints, ids 2 to 4, passed in id order. Each defaults to 0
                // when absent.
                int end = c_2.S(parcel);
                int field2 = 0;
                int field3 = 0;
                int field4 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 2) {
                        field2 = c_2.L(header, parcel);
                    } else if (c == 3) {
                        field3 = c_2.L(header, parcel);
                    } else if (c != 4) {
                        c_2.Q(header, parcel);
                    } else {
                        field4 = c_2.L(header, parcel);
                    }
                }
                c_2.v(end, parcel);
                return new VideoInfo(field2, field3, field4);
            }
            case 24: {
                // CastDevice reads ids 2 to 20 and passes all of them to the constructor in id
                // order.
                int end = c_2.S(parcel);
                // Id 10 starts at -1 rather than 0. A parcel without id 10 therefore gives -1
                // there, while every other int field gives 0.
                int field10 = -1;
                String field2 = null;
                String field3 = null;
                String field4 = null;
                String field5 = null;
                String field6 = null;
                ArrayList field8 = null;
                int field7 = 0;
                int field9 = 0;
                String field11 = null;
                String field12 = null;
                int field13 = 0;
                String field14 = null;
                // Id 15 is a byte array read through c_2.g. Ids 18 (nested zzaa), 19 (boxed
                // Integer read through c_2.M) and 20 (boxed Boolean) stay null when absent.
                byte[] field15 = null;
                String field16 = null;
                boolean field17 = false;
                zzaa field18 = null;
                Integer field19 = null;
                Boolean field20 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            field2 = c_2.n(header, parcel);
                            break;
                        case 3:
                            field3 = c_2.n(header, parcel);
                            break;
                        case 4:
                            field4 = c_2.n(header, parcel);
                            break;
                        case 5:
                            field5 = c_2.n(header, parcel);
                            break;
                        case 6:
                            field6 = c_2.n(header, parcel);
                            break;
                        case 7:
                            field7 = c_2.L(header, parcel);
                            break;
                        case 8:
                            field8 = c_2.r(parcel, header, WebImage.CREATOR);
                            break;
                        case 9:
                            field9 = c_2.L(header, parcel);
                            break;
                        case 10:
                            field10 = c_2.L(header, parcel);
                            break;
                        case 11:
                            field11 = c_2.n(header, parcel);
                            break;
                        case 12:
                            field12 = c_2.n(header, parcel);
                            break;
                        case 13:
                            field13 = c_2.L(header, parcel);
                            break;
                        case 14:
                            field14 = c_2.n(header, parcel);
                            break;
                        case 15:
                            field15 = c_2.g(header, parcel);
                            break;
                        case 16:
                            field16 = c_2.n(header, parcel);
                            break;
                        case 17:
                            field17 = c_2.F(header, parcel);
                            break;
                        case 18:
                            field18 = (zzaa) c_2.m(parcel, header, zzaa.CREATOR);
                            break;
                        case 19:
                            field19 = c_2.M(header, parcel);
                            break;
                        case 20:
                            field20 = c_2.G(header, parcel);
                            break;
                        default:
                            c_2.Q(header, parcel);
                            break;
                    }
                }
                c_2.v(end, parcel);
                return new CastDevice(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13, field14, field15, field16, field17, field18, field19, field20);
            }
            case 25: {
                // ChannelIdValue reads an int at id 2 and strings at ids 3 and 4, and passes them
                // in id order.
                int end = c_2.S(parcel);
                int field2 = 0;
                String field3 = null;
                String field4 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 2) {
                        field2 = c_2.L(header, parcel);
                    } else if (c == 3) {
                        field3 = c_2.n(header, parcel);
                    } else if (c != 4) {
                        c_2.Q(header, parcel);
                    } else {
                        field4 = c_2.n(header, parcel);
                    }
                }
                c_2.v(end, parcel);
                return new ChannelIdValue(field2, field3, field4);
            }
            case 26: {
                // KeyHandle reads ids 1 to 4: an int, a byte array read through c_2.g, a string,
                // and a list read with Transport.CREATOR.
                int end = c_2.S(parcel);
                int field1 = 0;
                String field3 = null;
                ArrayList field4 = null;
                byte[] field2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        field1 = c_2.L(header, parcel);
                    } else if (c == 2) {
                        field2 = c_2.g(header, parcel);
                    } else if (c == 3) {
                        field3 = c_2.n(header, parcel);
                    } else if (c != 4) {
                        c_2.Q(header, parcel);
                    } else {
                        field4 = c_2.r(parcel, header, Transport.CREATOR);
                    }
                }
                c_2.v(end, parcel);
                // The constructor order is ids 1, 3, 4, 2, which places the byte array of id 2
                // last. Keep this order if the fields change.
                return new KeyHandle(field1, field3, field4, field2);
            }
            case 27:
                // Like kind 0, this kind has no header: it reads one string, which
                // ProtocolVersion.a converts. The checked VersionException is rethrown wrapped in
                // RuntimeException.
                try {
                    return ProtocolVersion.a(parcel.readString());
                } catch (VersionException e) {
                    throw new RuntimeException(e);
                }
            case 28: {
                // RegisterRequest reads an int at id 1, strings at ids 2 and 4, and a byte array
                // at id 3.
                int end = c_2.S(parcel);
                String field2 = null;
                byte[] field3 = null;
                String field4 = null;
                int field1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        field1 = c_2.L(header, parcel);
                    } else if (c == 2) {
                        field2 = c_2.n(header, parcel);
                    } else if (c == 3) {
                        field3 = c_2.g(header, parcel);
                    } else if (c != 4) {
                        c_2.Q(header, parcel);
                    } else {
                        field4 = c_2.n(header, parcel);
                    }
                }
                c_2.v(end, parcel);
                // The constructor order is ids 2, 4, 1, 3: the two strings, then the int, then the
                // byte array.
                return new RegisterRequest(field2, field4, field1, field3);
            }
            default: {
                // Reached for kind 29 and for any out-of-range kind. It builds
                // RegisterRequestParams from ids 2 to 8. Id 2 is a boxed Integer and id 3 a boxed
                // Double read through c_2.I, and both stay null when absent.
                int end = c_2.S(parcel);
                Integer field2 = null;
                Double field3 = null;
                Uri uri = null;
                ArrayList field5 = null;
                ArrayList field6 = null;
                ChannelIdValue channelIdValue = null;
                String field8 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            field2 = c_2.M(header, parcel);
                            break;
                        case 3:
                            field3 = c_2.I(header, parcel);
                            break;
                        case 4:
                            uri = (Uri) c_2.m(parcel, header, Uri.CREATOR);
                            break;
                        case 5:
                            // Ids 5 and 6 are lists read with different creators,
                            // RegisterRequest.CREATOR for id 5 and RegisteredKey.CREATOR for id 6.
                            field5 = c_2.r(parcel, header, RegisterRequest.CREATOR);
                            break;
                        case 6:
                            field6 = c_2.r(parcel, header, RegisteredKey.CREATOR);
                            break;
                        case 7:
                            channelIdValue = (ChannelIdValue) c_2.m(parcel, header, ChannelIdValue.CREATOR);
                            break;
                        case 8:
                            field8 = c_2.n(header, parcel);
                            break;
                        default:
                            c_2.Q(header, parcel);
                            break;
                    }
                }
                c_2.v(end, parcel);
                // Arguments follow id order 2 to 8. Absent lists, the Uri and the nested
                // ChannelIdValue all stay null.
                return new RegisterRequestParams(field2, field3, uri, field5, field6, channelIdValue, field8);
            }
        }
    }
}
