/*
 * Declares the Retrofit endpoints for a multisim community: three GET reads, a create call, and
 * four state-changing POSTs, three of which send a FamilyRequestBody. Each method returns an
 * unexecuted Call that the caller must enqueue or execute to reach the server.
 */
package ru.dalnono.mlknetwork.api.family;

import ru.dalnono.mlknetwork.api.family.body.FamilyRequestBody;
import ru.dalnono.mlknetwork.api.family.entity.FamilyInfo;
import ru.dalnono.mlknetwork.api.family.response.CreateFamilyResponse;
import ru.dalnono.mlknetwork.api.family.response.FamilyMembersResponse;
import ru.dalnono.mlknetwork.api.family.response.FamilyRemaindersResponse;
import ru.dalnono.mlknetwork.common.Result;

import retrofit2.http.Body;
import retrofit2.Call;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Calls for the multisim community. The info, members, remainders and create calls return a parsed
 * Result. The other posts return only a ResponseBody with no typed payload.
 */
public interface FamilyNetworkService {

    @GET("api/multisim/info")
    Call<Result<FamilyInfo>> getFamilyInfo();

    @GET("api/multisim/members")
    Call<Result<FamilyMembersResponse>> getFamilyMembers();

    @GET("api/multisim/remainders")
    Call<Result<FamilyRemaindersResponse>> getFamilyRemainders();

    @POST("api/multisim/createCommunity")
    Call<Result<CreateFamilyResponse>> createFamily();

    @POST("api/multisim/deleteCommunity")
    Call<ResponseBody> deleteFamily();

    /**
     * Build the body with FamilyRequestBody.inviteUser, so that only the new member's number is
     * set.
     */
    @POST("api/multisim/addMember")
    Call<ResponseBody> inviteUser(@Body FamilyRequestBody body);

    /**
     * Pair with FamilyRequestBody.deleteUser, which fills only the removed member's number.
     */
    @POST("api/multisim/delMember")
    Call<ResponseBody> deleteUser(@Body FamilyRequestBody body);

    /**
     * Pair with FamilyRequestBody.answerForInvitation, which fills only the accept flag.
     */
    @POST("api/multisim/invitation")
    Call<ResponseBody> sendInvitationResult(@Body FamilyRequestBody body);
}
