/*
 * Abstract Play services client bound to the SMS Retriever API. The static block builds one shared
 * API descriptor, named "SmsRetriever.API", from a key object and an ApiTaskFactory with code 6.
 * Both constructors hand that descriptor to the superclass.
 */
package sms.retriever;

import android.app.Activity;
import android.content.Context;

import apiclient.ApiTaskFactory;

import com.google.android.gms.common.api.e_2;
import com.google.android.gms.common.api.h_2;
import com.google.android.gms.common.api.i_2;
import com.google.android.gms.common.api.k;
import com.google.android.gms.common.api.l;

public abstract class SmsRetrieverClient extends l
{
    private static final h_2 clientKey;
    private static final com.google.android.gms.common.api.a_2 clientBuilder;
    private static final i_2 retrieverApi;

    static
    {
        clientKey = new h_2();
        clientBuilder = new ApiTaskFactory(6);
        retrieverApi = new i_2("SmsRetriever.API", SmsRetrieverClient.clientBuilder, SmsRetrieverClient.clientKey);
    }

    public SmsRetrieverClient(Activity activity)
    {
        // The activity is passed as both context and activity, whereas the Context constructor
        // passes null for the activity.
        super(activity, activity, retrieverApi, e_2.t7, k.c);
    }

    public SmsRetrieverClient(Context context)
    {
        super(context, null, retrieverApi, e_2.t7, k.c);
    }
}
