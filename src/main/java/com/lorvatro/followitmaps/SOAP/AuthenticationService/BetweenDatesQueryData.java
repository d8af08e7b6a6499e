package com.lorvatro.followitmaps.SOAP.AuthenticationService;

import org.ksoap2.serialization.KvmSerializable;

/**
 * Query parameters of the activity calls (GetActivity, GetActivitySelf, GetActivitySummary,
 * GetActivitySummarySelf). It is a QueryData and is read and written with QueryData's eight
 * properties.
 */
@SuppressWarnings("all")
public class BetweenDatesQueryData extends QueryData implements KvmSerializable
{
    public BetweenDatesQueryData()
    {
    }

    public BetweenDatesQueryData(Object paramObj, ExtendedSoapSerializationEnvelope __envelope)
    {
        super(paramObj, __envelope);
    }
}
