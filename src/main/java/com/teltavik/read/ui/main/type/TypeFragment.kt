/*
 * Shows a tab strip above a pager whose pages are each a SortFg that receives its tab title as the
 * "type" argument. The titles array is shared state: updateTabs and MyAdapter.updateTitles write
 * it, and getCount, getItem and getTabView read it. Each tab shows a custom view, and the
 * selection listener restyles that view so the selected tab is larger, bold and dark. setupViews
 * must run before updateTabs, because pagerAdapter is lateinit and is only assigned there. Page
 * visibility is reported to TalkingDataSDK as begin and end events under one page name.
 */
package com.teltavik.read.ui.main.type

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.app.reader.ppxs.R
import com.google.android.material.tabs.TabLayout
import com.teltavik.read.base.VMBaseFragment
import com.teltavik.read.databinding.FragmentTypeBinding
import com.teltavik.read.ui.search.SearchActivity
import com.teltavik.read.utils.viewbindingdelegate.viewBinding
import com.tendcloud.tenddata.TalkingDataSDK

import com.blankj.utilcode.util.BarUtils

import org.jetbrains.anko.startActivity

class TypeFragment : VMBaseFragment<TypeViewModel>(R.layout.fragment_type) {
    /**
     * The binding is bound from requireView(), so it can only be read while the fragment's view
     * exists.
     */
    private val binding by viewBinding { fragment: Fragment -> FragmentTypeBinding.bind(fragment.requireView()) }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()

    }

    override fun initTabs() {
        // Two fixed titles give two tabs and two SortFg pages.
        updateTabs(arrayOf("男生", "女生"))
    }

    override fun onLazyLoad() {

    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // Begin and end share the same page name, so each visible period is reported as a
            // matched pair.
            TalkingDataSDK.onPageBegin(activity, "分类")
        } else {
            TalkingDataSDK.onPageEnd(activity, "分类")
        }
    }

    /**
     * getCount reads this array directly, so replacing it changes the page count at the next
     * notifyDataSetChanged.
     */
    var titles: Array<String> = arrayOf()
    private lateinit var pagerAdapter: MyAdapter

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page being shown is moved to the
     * resumed state, and the other pages stay started.
     */
    inner class MyAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * notifyDataSetChanged runs first so the TabLayout rebuilds its tabs from the new count
         * before getTabAt is called. A tab that does not exist yet comes back as null, and the
         * safe call skips it. The offscreen limit equals the title count, so with 2 titles both
         * pages are kept alive.
         */
        fun updateTitles(titles: Array<String>) {
            this@TypeFragment.titles = titles
            notifyDataSetChanged()
            for (i in titles.indices) {
                val tab: TabLayout.Tab? = binding.tab.getTabAt(i)
                val tabView = getTabView(i)
                tab?.customView = tabView
            }
            binding.viewPager.offscreenPageLimit = titles.size
        }

        override fun getCount(): Int {
            return titles.size
        }

        /**
         * A new SortFg is built on every call, and the only thing that sets it apart is the title
         * stored under "type".
         */
        override fun getItem(position: Int): Fragment {
            val fragment = SortFg()
            val bundle = Bundle()
            bundle.putString("type", titles[position])
            fragment.arguments = bundle
            return fragment
        }

        //获取位置对应的标签视图
        fun getTabView(currentPosition: Int): View {
            // The fragment must be attached, because a null context makes the cast to
            // LayoutInflater fail.
            val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val v = inflater.inflate(R.layout.fg_sort_top_style, null)
            val tv: TextView = v.findViewById(R.id.tab_title)
            tv.text = titles[currentPosition]
            // Only position 0 starts in the selected style, which matches the 20f, bold,
            // color_262626 style in onTabSelected. This is needed because that listener only runs
            // when the selection changes, and the first tab is already selected.
            if (currentPosition == 0) {
                tv.setTextSize(20f)
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                tv.setTextColor(resources.getColor(R.color.color_262626))
            }
            return v
        }
    }

    private fun setupViews() {
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // The top margin equals the status bar height, which pushes xx below the status bar.
        params.setMargins(0, BarUtils.getStatusBarHeight(), binding.tab.right, binding.tab.bottom)//4个参数按顺序分别是左上右下
        binding.xx.layoutParams = params
        binding.tab.setPadding(0, 0, 0, 10)
        pagerAdapter = MyAdapter(childFragmentManager)
        binding.viewPager.adapter = pagerAdapter
        // MyAdapter does not override getPageTitle, so the tab text comes only from the custom
        // views set in updateTitles.
        binding.tab.setupWithViewPager(binding.viewPager)
        binding.tab.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val tv = tab.customView?.findViewById<TextView>(R.id.tab_title)
                tv?.setTextSize(20f)
                tv?.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                tv?.setTextColor(resources.getColor(R.color.color_262626))
            }

            // Unselected tabs go back to 16f, normal weight and color_868F98, which undoes
            // onTabSelected.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                val tv = tab.customView?.findViewById<TextView>(R.id.tab_title)
                tv?.setTextSize(16f)
                tv?.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                tv?.setTextColor(resources.getColor(R.color.color_868F98))
            }
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        // This button opens SearchActivity.
        binding.btnBack.setOnClickListener {
            requireActivity().startActivity<SearchActivity>()
        }
    }

    private fun updateTabs(titles: Array<String>) {
        // The titles are emptied and the adapter notified first, so the pager sees zero pages
        // before updateTitles installs the new titles and tabs.
        this.titles = arrayOf()
        pagerAdapter.notifyDataSetChanged()
        pagerAdapter.updateTitles(titles)
    }
}
