package ru.dalnono.mlknetwork.api.family;

import ru.dalnono.mlknetwork.api.family.body.FamilyRequestBody;
import ru.dalnono.mlknetwork.api.family.entity.FamilyInfo;
import ru.dalnono.mlknetwork.api.family.response.CreateFamilyResponse;
import ru.dalnono.mlknetwork.api.family.response.FamilyMembersResponse;
import ru.dalnono.mlknetwork.api.family.response.FamilyRemaindersResponse;
import ru.dalnono.mlknetwork.common.Result;

import unnamed.Body;
import unnamed.Call;
import unnamed.CloseableResponse;
import unnamed.Get;
import unnamed.Post;

/**
 * Calls for the multisim community. The info, members, remainders and create calls return a parsed
 * Result. The other posts return only a CloseableResponse with no typed payload.
 */
public interface FamilyNetworkService {

    @Get("api/multisim/info")
    Call<Result<FamilyInfo>> getFamilyInfo();

    @Get("api/multisim/members")
    Call<Result<FamilyMembersResponse>> getFamilyMembers();

    @Get("api/multisim/remainders")
    Call<Result<FamilyRemaindersResponse>> getFamilyRemainders();

    @Post("api/multisim/createCommunity")
    Call<Result<CreateFamilyResponse>> createFamily();

    @Post("api/multisim/deleteCommunity")
    Call<CloseableResponse> deleteFamily();

    /**
     * These three posts share FamilyRequestBody. Build it with the matching factory so that only
     * one of its fields is set.
     */
    @Post("api/multisim/addMember")
    Call<CloseableResponse> inviteUser(@Body FamilyRequestBody body);

    @Post("api/multisim/delMember")
    Call<CloseableResponse> deleteUser(@Body FamilyRequestBody body);

    @Post("api/multisim/invitation")
    Call<CloseableResponse> sendInvitationResult(@Body FamilyRequestBody body);
}
