/*
 * Contract the categories presenter drives: it shows and hides progress around a load, then
 * delivers the list.
 */
package me.mitaro.presentation.become_partner.categories

import me.mitaro.domain.models.Category
import me.mitaro.presentation.base.BaseView

interface CategoriesView : BaseView {
    fun showCategoriesProgress()
    fun hideCategoriesProgress()
    fun setCategories(categories: ArrayList<Category>)
}
