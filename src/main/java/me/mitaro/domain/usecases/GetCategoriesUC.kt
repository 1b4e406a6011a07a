/*
 * Loads the categories for the default town and reduces them to a title-sorted list.
 */
package me.mitaro.domain.usecases

import javax.inject.Inject

import me.mitaro.Constants
import me.mitaro.domain.models.Category
import me.mitaro.domain.repository.merchant.MerchantRepository

class GetCategoriesUC @Inject constructor(private val merchantRepository: MerchantRepository) :
    BaseUC<ArrayList<Category>, BaseUC.None>() {

    override suspend fun runOnBackground(params: BaseUC.None): ArrayList<Category> {
        val categories = merchantRepository.getCategories(Constants.DEFAULT_TOWN_ID)
        // Drops categories whose subcategories are null or empty and any category with id 2, then
        // sorts by title into a new ArrayList.
        return ArrayList(categories.filter { !it.subcategories.isNullOrEmpty() }
            .filter { it.id != 2 }
            .sortedBy { it.title })
    }
}
