/*
 * Loads option data from a lazily created network service and reshapes it for display. Remainders
 * are flattened from their groups, and some groups are merged into one joint remainder. Enabled
 * options combine the free and paid lists, and all options are flattened from sorted categories.
 * getRemainders turns most failures into an empty list, but offline, upgrade-required and
 * unauthorized errors are rethrown. The single-option calls return the server response unchanged.
 */
package ru.vk.mobile.models.options;

import io.objectbox.BoxStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.vk.mobile.VKMApp;
import ru.vk.mobile.common.background.AsyncLoaderTask;
import ru.vk.mobile.common.model.AbstractModel;
import ru.dalnono.mlknetwork.api.options.OptionsNetworkService;
import ru.dalnono.mlknetwork.api.options.entity.Option;
import ru.dalnono.mlknetwork.api.options.entity.OptionsCategory;
import ru.dalnono.mlknetwork.api.options.entity.Remainder;
import ru.dalnono.mlknetwork.api.options.entity.RemaindersGroup;
import ru.dalnono.mlknetwork.api.options.response.MyOptionsResponse;
import ru.dalnono.mlknetwork.api.options.response.OptionsCategoriesListResponse;
import ru.dalnono.mlknetwork.api.options.response.OptionsResponse;
import ru.dalnono.mlknetwork.api.options.response.RemaindersResponse;
import ru.dalnono.mlknetwork.errors.exception.OfflineException;
import ru.dalnono.mlknetwork.errors.exception.UpgradeRequiredException;

import unnamed.ListUtils;

public class OptionsModel extends AbstractModel {
    private OptionsNetworkService mService;

    public OptionsModel(final BoxStore boxStore, final VKMApp app) {
        super(boxStore, app);
    }

    /**
     * Creates the service on first use and keeps it in mService for later calls.
     */
    private OptionsNetworkService getService() {
        if (mService == null) {
            mService = create(OptionsNetworkService.class);
        }
        return mService;
    }

    public List<Remainder> getRemainders() throws Throwable {
        try {
            return loadRemainders();
        } catch (Throwable t) {
            if (t instanceof UpgradeRequiredException || t instanceof OfflineException || AsyncLoaderTask.isUnauthorizedException(t)) {
                throw t;
            }
            // Collections.emptyList is immutable, so callers cannot add to the fallback result.
            return Collections.emptyList();
        }
    }

    private List<Remainder> loadRemainders() throws Throwable {
        final RemaindersResponse remaindersResponse = execute(getService().getOptionsRemainders());
        // A null response, or a response whose group list is empty by ListUtils.isEmpty, falls
        // through to the empty list at the end.
        if (remaindersResponse != null) {
            final List<RemaindersGroup> remaindersGroupList = remaindersResponse.getRemaindersGroupList();
            if (!ListUtils.isEmpty(remaindersGroupList)) {
                final List<Remainder> result = new ArrayList<>();
                for (RemaindersGroup group : remaindersGroupList) {
                    final List<Remainder> remainders = group.getRemainders();
                    // For a joint group, a single remainder replaces the group's items. A copy of
                    // the first item is given the group's available, total and percents values,
                    // then every item from index 0 up is joined into it. Example: a joint group of
                    // three remainders adds one entry to the result instead of three.
                    if (group.isNeedToBuildJointRemainders()) {
                        // create the joint Remainder entity
                        final Remainder jointRemainder = remainders.get(0).copy();
                        jointRemainder.createJointRemainder(group.getAvailable(), group.getTotal(), group.getPercents());
                        for (int i = 0; i < remainders.size(); i++) {
                            jointRemainder.joinRemainder(remainders.get(i));
                        }
                        result.add(jointRemainder);
                    } else {
                        // Other groups contribute their remainders unchanged, in group order.
                        ListUtils.addAll(result, remainders);
                    }
                }
                return result;
            }
        }
        return Collections.emptyList();
    }

    public List<Option> getEnabledOptions() throws Throwable {
        MyOptionsResponse response = execute(getService().getMyOptions());
        // Sized for both lists combined. Free options are added before paid ones, but the sort
        // then reorders everything by Option's natural ordering.
        List<Option> result = new ArrayList<>(response.getFreeOptionsList().size() + response.getPaidOptionList().size());
        result.addAll(response.getFreeOptionsList());
        result.addAll(response.getPaidOptionList());

        Collections.sort(result);
        return result;
    }

    public List<Option> getAllOptions() throws Throwable {
        OptionsCategoriesListResponse response = execute(getService().getOptionsCategories());
        List<OptionsCategory> optionsCategoryList = response.getOptionsCategoryList();
        // Categories are sorted in place, then each category's options are sorted in place before
        // being appended. The result is therefore grouped by category order and ordered within
        // each category. These sorts change the lists held by the response.
        Collections.sort(optionsCategoryList);

        List<Option> result = new ArrayList<>();
        for (OptionsCategory optionsCategory : optionsCategoryList) {
            Collections.sort(optionsCategory.getOptions());
            result.addAll(optionsCategory.getOptions());
        }
        return result;
    }

    public OptionsResponse getOption(String optionId) throws Throwable {
        return execute(getService().getOption(optionId));
    }

    public OptionsResponse addOption(String optionId) throws Throwable {
        return execute(getService().addOption(optionId));
    }

    public OptionsResponse deleteOption(String optionId) throws Throwable {
        return execute(getService().deleteOption(optionId));
    }

    public int checkOption(String optionId) throws Throwable {
        // Only the option hash from the check response is returned.
        return execute(getService().checkOption(optionId)).getOptionHash();
    }
}
