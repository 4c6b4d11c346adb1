/*
 * Shows one category's wallpapers in a three-column grid, taking the list from a view model shared
 * through the parent fragment. Each list the view model emits replaces the adapter, and a tap
 * opens the pager at that record.
 */
package com.quavafen.wallpaper.realpage.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.realpage.details.view.real.LazyWallpaperActivity
import com.quavafen.wallpaper.realpage.home.adapter.LazyHomeListAdapter
import com.quavafen.wallpaper.realpage.home.vm.LazyHomeViewModel

/**
 * One page of the wallpaper home: the category's wallpapers in a grid; a tap opens the wallpaper.
 */
class LazyHomeListFragment : Fragment() {

    /**
     * Scoped to the parent fragment, so sibling list pages share one view model;
     * requireParentFragment throws if this fragment is not nested.
     */
    private val viewModel by viewModels<LazyHomeViewModel>({ requireParentFragment() })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_lazy_home_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view.findViewById<RecyclerView>(R.id.rv_wallpaper)
        list.layoutManager = GridLayoutManager(requireContext(), 3)
        // A missing category argument becomes an empty string. The adapter receives a copy of each
        // emitted list, while clicks hand the emitted list itself to start.
        viewModel.wallpapers(requireArguments().getString(CATEGORY).orEmpty()).observe(viewLifecycleOwner) { records ->
            val adapter = LazyHomeListAdapter(this, requireActivity(), ArrayList(records))
            adapter.setOnItemClickListener(object : LazyHomeListAdapter.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    // start removes ad slots and converts this grid position into the pager's
                    // index.
                    LazyWallpaperActivity.start(requireContext(), records, position)
                }
            })
            list.adapter = adapter
        }
    }

    companion object {
        private const val CATEGORY = "category"

        fun newInstance(category: String) = LazyHomeListFragment().apply {
            arguments = Bundle().apply { putString(CATEGORY, category) }
        }
    }
}
